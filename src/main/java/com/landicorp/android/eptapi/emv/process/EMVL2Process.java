/*
 * Drives an EMV level-2 card transaction that runs in a remote kernel service, and relays that
 * service's events back to the app. Each operation builds a RequestExecutor, writes its arguments
 * into a Parcel in a fixed order, runs it under one request code and, for getters, decodes the
 * reply into a buffer the caller passed in. Events from the kernel arrive through ProcessListener,
 * which is registered with MasterController under the resolved package name, decodes each event
 * and calls the matching EMVL2ProcessHandler method. The usual order is to set parameters, AIDs
 * and keys, then call start with a StartEmvParameter or a TLVList. That choice is stored in
 * signinReq, and next, nextWithTLV and abort all rely on it. An offline-PIN event goes to the
 * handler, which must fill in a result object; the listener then sends that result straight back
 * to the service.
 */
package com.landicorp.android.eptapi.emv.process;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.landicorp.android.eptapi.card.CpuCardDriver;
import com.landicorp.android.eptapi.card.InsertDriver;
import com.landicorp.android.eptapi.card.RFDriver;
import com.landicorp.android.eptapi.emv.EmvRequestExecutor;
import com.landicorp.android.eptapi.emv.process.data.BaseParameter;
import com.landicorp.android.eptapi.emv.process.data.CAPKey;
import com.landicorp.android.eptapi.emv.process.data.CVMData;
import com.landicorp.android.eptapi.emv.process.data.CandidateAIDInfo;
import com.landicorp.android.eptapi.emv.process.data.DisplayMessage;
import com.landicorp.android.eptapi.emv.process.data.ECCLog;
import com.landicorp.android.eptapi.emv.process.data.FinalSelectData;
import com.landicorp.android.eptapi.emv.process.data.GroupParameter;
import com.landicorp.android.eptapi.emv.process.data.ICCLog;
import com.landicorp.android.eptapi.emv.process.data.PBOCParameter;
import com.landicorp.android.eptapi.emv.process.data.RecCert;
import com.landicorp.android.eptapi.emv.process.data.RecordData;
import com.landicorp.android.eptapi.emv.process.data.SMCAPKey;
import com.landicorp.android.eptapi.emv.process.data.StartEmvParameter;
import com.landicorp.android.eptapi.emv.process.data.TransactionData;
import com.landicorp.android.eptapi.emv.process.data.VISAParameter;
import com.landicorp.android.eptapi.emv.process.data.VerifyOfflinePinResult;
import com.landicorp.android.eptapi.listener.RemoteListener;
import com.landicorp.android.eptapi.log.Logger;
import com.landicorp.android.eptapi.service.MasterController;
import com.landicorp.android.eptapi.utils.BinaryData;
import com.landicorp.android.eptapi.utils.BytesBuffer;
import com.landicorp.android.eptapi.utils.BytesUtil;
import com.landicorp.android.eptapi.utils.PausableHandler;
import com.landicorp.android.eptapi.utils.StringUtil;
import com.landicorp.android.eptapi.utils.TLV;
import com.landicorp.android.eptapi.utils.TLVList;

import java.util.List;

/**
 * One instance holds one session. The constructor registers the event listener and sends the
 * initial request, so the service is ready as soon as construction returns.
 */
public class EMVL2Process {
    public static final int EMV_LEN_MAX_AID = 16;
    /**
     * Flag values for manageAID and manageRecCert. With the clear flag, the callers pass no AID or
     * certificate.
     */
    public static final int EMV_FLAG_ADD = 1;
    public static final int EMV_FLAG_DELETE = 2;
    public static final int EMV_FLAG_CLEAR = 3;
    /**
     * Flow type codes. This class defines them but never reads them itself.
     */
    public static final int EMV_FLOWTYPE_EMV = 1;
    public static final int EMV_FLOWTYPE_QPBOC = 17;
    public static final int EMV_FLOWTYPE_QVSDC = 33;
    public static final int EMV_FLOWTYPE_PBOC_CTLESS = 18;
    public static final int EMV_FLOWTYPE_MSD = 19;
    public static final int EMV_FLOWTYPE_MSD_LEGACY = 20;
    public static final int EMV_FLOWTYPE_WAVE2 = 34;
    public static final int EMV_FLOWTYPE_M_CHIP = 49;
    public static final int EMV_FLOWTYPE_M_STRIPE = 50;
    public static final int EMV_FLOWTYPE_ECASH = 3;
    /**
     * Action codes. This class never writes them into any request itself.
     */
    public static final int EMV_ACTION_AAC = 0;
    public static final int EMV_ACTION_TC = 1;
    public static final int EMV_ACTION_ARQC = 2;
    /**
     * CVM flag values for the cvmFlag argument. setTLV, setTLVWithGBKValue and setTLVList write
     * that argument as the first int of their request.
     */
    public static final int EMV_CVMFLAG_NOCVM = 0;
    public static final int EMV_CVMFLAG_OFFLINEPIN = 1;
    public static final int EMV_CVMFLAG_ONLINEPIN = 2;
    public static final int EMV_CVMFLAG_SIGNATURE = 3;
    public static final int EMV_CVMFLAG_OLPIN_SIGN = 4;
    public static final int EMV_CVMFLAG_CDV = 5;
    public static final int EMV_CVMFLAG_CCV = 6;
    public static final int EMV_CVMFLAG_CERTIFICATE = 17;
    public static final int EMV_SERVETYPE_GOOD = 0;
    public static final int EMV_SERVETYPE_SERVICE = 1;
    public static final int EMV_SERVETYPE_CASH = 2;
    public static final int EMV_SERVETYPE_CASHBACK = 3;
    public static final int EMV_SERVETYPE_REFUND = 4;
    public static final int EMV_INS_SET_TORN = 161;
    public static final int EMV_INS_GET_TORN = 177;
    public static final int EMV_INS_DEL_TORN = 209;
    public static final int EMV_INS_SEND_DISC = 225;
    public static final int EMV_INS_DISPLAY = 162;
    public static final int EMV_INS_TLVDATA = 163;
    public static final int EMV_INS_CLOSERF = 164;
    public static final int EMV_INS_DBLOG = 219;
    /**
     * Signal actions, written as the first int of every sendSignal request. Only EMV_SIGNAL_ACT
     * makes sendSignal also write the card type and device name.
     */
    protected static final int EMV_SIGNAL_ACT = 1;
    protected static final int EMV_SIGNAL_NEXT = 2;
    protected static final int EMV_SIGNAL_STOP = 240;
    protected static final int EMV_SIGNAL_CLEAN = 192;
    /**
     * Message id values, defined for callers to compare with the message data they receive.
     */
    public static final int EMV_MSGID_APPROVED = 3;
    public static final int EMV_MSGID_DECLINED = 7;
    public static final int EMV_MSGID_BALANCE = 2;
    public static final int EMV_MSGID_PROCESSING = 3;
    public static final int EMV_MSGID_PROCESS_ERROR = 4;
    public static final int EMV_MSGID_SHOW_CARD = 6;
    public static final int EMV_MSGID_READCARD_OK = 23;
    public static final int EMV_MSGID_CARD_READ_OK = 23;
    public static final int EMV_MSGID_APPSELECT = 7;
    public static final int EMV_MSGID_APPSEL_AGAIN = 8;
    public static final int EMV_MSGID_NOCARD = 16;
    public static final int EMV_MSGID_INSERT_CARD = 29;
    public static final int EMV_MSGID_OTHER_CARD = 28;
    public static final int EMV_MSGID_CLEAR_DISPLAY = 30;
    public static final int EMV_MSGID_AUTH_WAIT = 27;
    public static final int EMV_MSGID_APPROVED_SIGN = 26;
    public static final int EMV_MSGID_AMOUNT = 31;
    public static final int EMV_MSGID_SEE_PHONE = 32;
    public static final int EMV_MSGID_TRY_AGAIN = 33;
    public static final int EMV_MSGID_PCII = 241;
    /**
     * Kernel ids for addAID. The two-argument addAID always passes EMV_KERNELID_EMV, which is 0.
     */
    public static final int EMV_KERNELID_EMV = 0;
    public static final int EMV_KERNELID_EMVCTLess = 1;
    public static final int EMV_KERNELID_MASTER = 2;
    public static final int EMV_KERNELID_VISA = 3;
    public static final int EMV_KERNELID_AMEX = 4;
    public static final int EMV_KERNELID_JCB = 5;
    public static final int EMV_KERNELID_PBOC = 7;
    public static final int EMV_KERNELID_DEFINE = 222;
    /**
     * Result codes defined alongside EMV_RESULT_NORMAL, which is 0.
     */
    public static final int EMV_RESULT_BUSY = 60929;
    public static final int EMV_RESULT_NOAPP = 60930;
    public static final int EMV_RESULT_NOPUBKEY = 60931;
    public static final int EMV_RESULT_EXPIRY = 60932;
    public static final int EMV_RESULT_FLASHCARD = 60934;
    public static final int EMV_RESULT_STOP = 60935;
    public static final int EMV_RESULT_REPOWERICC = 60936;
    public static final int EMV_RESULT_REFUSESERVICE = 60937;
    public static final int EMV_RESULT_CARDLOCK = 60938;
    public static final int EMV_RESULT_APPLOCK = 60939;
    public static final int EMV_RESULT_EXCEED_CTLMT = 60940;
    public static final int EMV_RESULT_NORMAL = 0;
    /**
     * Error codes grouped by level. The numbers repeat across the L1, L2 and L3 groups, so a value
     * only makes sense together with its level.
     */
    public static final int EMV_L1_ERR_TIMEOUT = 1;
    public static final int EMV_L1_ERR_TRANSMISSION = 2;
    public static final int EMV_L1_ERR_PROTOCOL = 3;
    public static final int EMV_L2_ERR_ICC_DATA_MISS = 1;
    public static final int EMV_L2_ERR_CAM_FAILED = 2;
    public static final int EMV_L2_ERR_ICC_STATUS = 3;
    public static final int EMV_L2_ERR_PARSING = 4;
    public static final int EMV_L2_ERR_MAX_EXCEEDED = 5;
    public static final int EMV_L2_ERR_ICC_DATA = 6;
    public static final int EMV_L2_ERR_MAG_NOT_SUP = 7;
    public static final int EMV_L2_ERR_NO_PPSE = 8;
    public static final int EMV_L2_ERR_PPSE_FAULT = 9;
    public static final int EMV_L2_ERR_NO_CAND_AID = 10;
    public static final int EMV_L2_ERR_TERM_DATA = 15;
    public static final int EMV_L3_ERR_TIMEOUT = 1;
    public static final int EMV_L3_ERR_STOP = 2;
    public static final int EMV_L3_ERR_AMOOUNT = 3;
    /**
     * Log level values. initial() sends the chosen value to the service.
     */
    public static final int LOG_LEVEL_AFTERTRANS = 1;
    public static final int LOG_LEVEL_REALTIME = 2;
    public static final int LOG_LEVEL_CLOSE = 3;
    /**
     * Static, so it is shared by every instance. The constructor calls initial(), which reads it,
     * so a new level only takes effect for instances built after setLogLevel.
     */
    private static int logLevel = EMVL2Process.LOG_LEVEL_DEFAULT;
    @Deprecated
    public static final int LOG_LEVEL_NORMAL = 1;
    @Deprecated
    public static final int LOG_LEVEL_DETAIL = 2;
    private static final int LOG_LEVEL_DEFAULT = 1;
    /**
     * Receives every decoded kernel event. ProcessListener dereferences it without a null check.
     */
    private EMVL2ProcessHandler handler;
    /**
     * Created once per instance. The constructor, start and transfer install it with
     * MasterController or remove it.
     */
    private ProcessListener listener;
    /**
     * Resolved once in the constructor. Every RequestExecutor and every listener registration uses
     * it.
     */
    private String packageName;
    /**
     * Start mode. It is -1 until initial() reads a value from the reply or start sets REQ_SIGNALIN
     * or REQ_SIGNALINTLV. next(byte[]), nextWithTLV, next(driver) and abort all branch on it.
     */
    private int signinReq = -1;
    /**
     * Read by sendSignal when it sends EMV_SIGNAL_ACT, to report which card interface is in use.
     * Any driver that is neither InsertDriver nor RFDriver, including null, is reported as type
     * -1.
     */
    private CpuCardDriver<?> driver;
    /**
     * Card type codes written into the request by sendSignal and next(driver).
     */
    private static final int CARD_TYPE_INSERT = 0;
    private static final int CARD_TYPE_RF = 1;
    /**
     * Request codes passed to execute. Each public operation uses exactly one, and the service
     * decides which arguments it reads for that code.
     */
    private static final int REQ_INITIAL = 1;
    private static final int REQ_SETPARAMBASE = 2;
    private static final int REQ_SETPARAMPBOC = 3;
    private static final int REQ_SETPARAMVISA = 4;
    private static final int REQ_MANAGEAID = 5;
    private static final int REQ_UPDATECAINDEXLIST = 6;
    private static final int REQ_SETCAPUBKEY = 7;
    private static final int REQ_SETCAPUBKEY_SM = 8;
    private static final int REQ_MANAGERECCERT = 9;
    private static final int REQ_MANAGEDOL = 10;
    private static final int REQ_SIGNALIN = 11;
    private static final int REQ_GETTRANSDATA = 12;
    private static final int REQ_GETBALANCE = 13;
    private static final int REQ_GETDATAAPDU = 14;
    private static final int REQ_GETICCLOG = 15;
    private static final int REQ_GETECCLOG = 16;
    private static final int REQ_KERNELVERSION = 17;
    private static final int REQ_SETTLV = 18;
    private static final int REQ_SETTLVLIST = 19;
    private static final int REQ_GETTLV = 20;
    private static final int REQ_GETLOG = 21;
    private static final int REQ_SETCARDDRIVER = 22;
    private static final int REQ_SETVERIFYOFFLINEPINRESULT = 23;
    private static final int REQ_SIGNALINTLV = 24;
    private static final int REQ_CLEARCARDDRIVER = 25;
    private static final int REQ_TRANSFER = 101;

    /**
     * Uses no PausableHandler, so the listener's callbacks run on the IPC thread.
     */
    public EMVL2Process(Context ctx, CpuCardDriver<?> driver, com.landicorp.android.eptapi.emv.process.EMVL2Process.EMVL2ProcessHandler handler) {
        this(ctx, driver, handler, (PausableHandler)null);
    }

    public EMVL2Process(Context ctx, CpuCardDriver<?> driver, com.landicorp.android.eptapi.emv.process.EMVL2Process.EMVL2ProcessHandler handler, PausableHandler pausableHandler) {
        this(ctx, null, driver, handler, pausableHandler);
    }

    /**
     * Main constructor; every other constructor ends here. It resolves the package name and builds
     * the listener. It then removes listeners already registered with the listener's event id
     * before installing this one, and only after that sends the initial request.
     */
    public EMVL2Process(Context ctx, String packageName, CpuCardDriver<?> driver, com.landicorp.android.eptapi.emv.process.EMVL2Process.EMVL2ProcessHandler handler, PausableHandler pausableHandler) {
        this.packageName = getPackageName(ctx, packageName);
        this.driver = driver;
        this.handler = handler;
        // With no PausableHandler the listener is set to run its callbacks on the IPC thread. With
        // one, the handler is passed to RemoteListener.
        if(pausableHandler == null) {
            this.listener = new ProcessListener();
        } else {
            this.listener = new ProcessListener(pausableHandler);
        }

        // The listener must know the package name before installListener registers it.
        this.listener.setPackageName(this.packageName);
        MasterController.getInstance().uninstallListeners(packageName, this.listener.getEventId());
        MasterController.getInstance().installListener(this.packageName, this.listener);
        // Runs last, so the service already has a listener for this instance when it handles the
        // initial request.
        this.initial();
    }

    public EMVL2Process(Context ctx, String packageName, CpuCardDriver<?> driver, com.landicorp.android.eptapi.emv.process.EMVL2Process.EMVL2ProcessHandler handler) {
        this(ctx, packageName, driver, handler, (PausableHandler)null);
    }

    /**
     * Falls back to MasterController's default app name when no Context is given.
     */
    private String getPackageName(Context ctx) {
        return ctx != null?ctx.getPackageName():MasterController.getInstance().getDefaultAppName();
    }

    /**
     * An explicit non-empty name wins. Null or "" falls back to the Context. For example, ("",
     * ctx) gives ctx.getPackageName(), and (null, null) gives the default app name.
     */
    private String getPackageName(Context ctx, String packageName) {
        return !TextUtils.isEmpty(packageName)?packageName:getPackageName(ctx);
    }

    /**
     * Builds a signal request in this order: the action, then for EMV_SIGNAL_ACT the card type and
     * the GBK-encoded device name, then the data bytes if any. The reply is ignored, and the
     * method returns whatever execute returns.
     */
    private int sendSignal(int req, final int action, final byte[] data) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeInt(action);
                if(action == EMV_SIGNAL_ACT) {
                    // Stays "" when the driver is of an unrecognised type, so an empty byte array
                    // is written in place of a device name.
                    String addtionalStr = "";
                    int type;
                    if(EMVL2Process.this.driver instanceof InsertDriver) {
                        type = CARD_TYPE_INSERT;
                        InsertDriver insertDriver = (InsertDriver)EMVL2Process.this.driver;
                        addtionalStr = insertDriver.getDeviceName();
                    } else if(EMVL2Process.this.driver instanceof RFDriver) {
                        type = CARD_TYPE_RF;
                        RFDriver rf = (RFDriver)EMVL2Process.this.driver;
                        addtionalStr = rf.getDeviceName();
                    } else {
                        type = -1;
                    }

                    dataRequest.writeInt(type);
                    dataRequest.writeByteArray(StringUtil.getGBK(addtionalStr));
                }

                // A null payload writes nothing, so the service sees only the action and any card
                // fields.
                if(data != null) {
                    dataRequest.writeByteArray(data);
                }

            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(req);
    }

    /**
     * Empty hook that ProcessListener.onCrash calls. Subclasses can override it to react when the
     * service goes away.
     */
    protected void onServiceCrash() {
    }

    /**
     * Static and stored only locally. It reaches the service the next time any instance runs
     * initial().
     */
    public static void setLogLevel(int logLevel) {
        EMVL2Process.logLevel = logLevel;
    }

    /**
     * Changes only the local field and sends no request. The new driver is reported with the next
     * EMV_SIGNAL_ACT signal.
     */
    public void setDriver(CpuCardDriver<?> driver) {
        this.driver = driver;
    }

    /**
     * Clears the local driver first. A later start then reports card type -1 unless a new driver
     * is set.
     */
    public int clearDriver() {
        this.driver = null;
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_CLEARCARDDRIVER);
    }

    /**
     * Sends the log level. If the reply carries data, its int replaces signinReq, so abort and
     * next may see a mode set by the service rather than -1.
     */
    private int initial() {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeInt(EMVL2Process.logLevel);
            }

            public void handleResponseData(Parcel dataReply) {
                // An empty reply leaves signinReq unchanged.
                if(dataReply.dataAvail() > 0) {
                    EMVL2Process.this.signinReq = dataReply.readInt();
                }

            }
        }).execute(REQ_INITIAL);
    }

    /**
     * Reinstalls the listener so kernel events for this transaction reach this instance. signinReq
     * is set before sending, so next(byte[]) and abort use the same request code as this start.
     */
    public int start(StartEmvParameter parameter) {
        MasterController.getInstance().uninstallListeners(this.packageName, this.listener.getEventId());
        MasterController.getInstance().installListener(this.packageName, this.listener);
        this.signinReq = REQ_SIGNALIN;
        return this.sendSignal(REQ_SIGNALIN, EMV_SIGNAL_ACT, parameter.toBinary());
    }

    /**
     * TLV-mode start. Later steps must go through nextWithTLV, because next(byte[]) throws unless
     * signinReq is REQ_SIGNALIN.
     */
    public int start(TLVList tlvList) {
        MasterController.getInstance().uninstallListeners(this.packageName, this.listener.getEventId());
        MasterController.getInstance().installListener(this.packageName, this.listener);
        this.signinReq = REQ_SIGNALINTLV;
        return this.sendSignal(REQ_SIGNALINTLV, EMV_SIGNAL_ACT, tlvList.toBinary());
    }

    /**
     * Sends the target package name as GBK bytes. Only when execute returns 0 does it uninstall
     * this listener, so this instance then stops receiving events. Any non-zero result leaves the
     * registration in place.
     */
    public int transfer(String packageName) {
        final String targetAppName = packageName;
        int callRet = (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeByteArray(StringUtil.getGBK(targetAppName));
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_TRANSFER);
        if(callRet == 0) {
            MasterController.getInstance().uninstallListener(this.packageName, this.listener);
        }

        return callRet;
    }

    /**
     * Sends EMV_SIGNAL_STOP under the current start mode. If the mode is still -1, it uses
     * REQ_SIGNALIN.
     */
    public int abort() {
        return this.sendSignal(this.signinReq == -1?REQ_SIGNALIN:this.signinReq, EMV_SIGNAL_STOP, null);
    }

    /**
     * Stores the new driver, then sends its card type, its GBK device name and a mode int. The
     * mode int is 0 when signinReq is REQ_SIGNALIN and 1 for any other value, including
     * REQ_SIGNALINTLV and -1.
     */
    public int next(CpuCardDriver<?> driver) {
        this.driver = driver;
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                String addtionalStr;
                int type;
                // Here driver is the method parameter, which holds the same value just stored in
                // the field.
                if(driver instanceof InsertDriver) {
                    type = CARD_TYPE_INSERT;
                    InsertDriver insertDriver = (InsertDriver)driver;
                    addtionalStr = insertDriver.getDeviceName();
                } else {
                    // A driver that is neither InsertDriver nor RFDriver, including null, throws
                    // IllegalArgumentException while the request is being built.
                    if(!(driver instanceof RFDriver)) {
                        throw new IllegalArgumentException("driver cannot regcognized!");
                    }

                    type = CARD_TYPE_RF;
                    RFDriver rf = (RFDriver)driver;
                    addtionalStr = rf.getDeviceName();
                }

                dataRequest.writeInt(type);
                dataRequest.writeByteArray(StringUtil.getGBK(addtionalStr));
                if(EMVL2Process.this.signinReq != REQ_SIGNALIN) {
                    dataRequest.writeInt(1);
                } else {
                    dataRequest.writeInt(0);
                }

            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETCARDDRIVER);
    }

    /**
     * A null result sends EMV_SIGNAL_NEXT with no payload.
     */
    public int next(EMVL2Process.StepResult result) {
        return this.next(result == null?null:result.toBinary());
    }

    /**
     * Valid only after start(StartEmvParameter). If signinReq is anything else, such as
     * REQ_SIGNALINTLV or -1, it throws IllegalAccessError and sends nothing.
     */
    public int next(byte[] params) {
        if(this.signinReq != REQ_SIGNALIN) {
            throw new IllegalAccessError("doesn\'t match the start mode!");
        } else {
            return params == null?this.sendSignal(REQ_SIGNALIN, EMV_SIGNAL_NEXT, null):this.sendSignal(REQ_SIGNALIN, EMV_SIGNAL_NEXT, params);
        }
    }

    /**
     * A null list sends EMV_SIGNAL_NEXT with no payload.
     */
    public int nextWithTLV(TLVList tlvList) {
        return this.nextWithTLV(tlvList == null?null:tlvList.toBinary());
    }

    /**
     * Valid only after start(TLVList). If signinReq is anything else, it throws
     * IllegalAccessError.
     */
    public int nextWithTLV(byte[] params) {
        if(this.signinReq != REQ_SIGNALINTLV) {
            throw new IllegalAccessError("doesn\'t match the start mode!");
        } else {
            return params == null?this.sendSignal(REQ_SIGNALINTLV, EMV_SIGNAL_NEXT, null):this.sendSignal(REQ_SIGNALINTLV, EMV_SIGNAL_NEXT, params);
        }
    }

    /**
     * Package-private and called only by ProcessListener.onVerifyOfflinePin. It sends the result
     * the handler filled in and returns nothing.
     */
    void setVerifyOfflinePinResult(final VerifyOfflinePinResult result) {
        (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                result.writeToParcel(dataRequest);
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETVERIFYOFFLINEPINRESULT);
    }

    /**
     * Writes the parameter's binary form as one byte array. The reply is not read. The parameter
     * must be non-null because toBinary is called on it.
     */
    public int setBaseParameter(final BaseParameter parameter) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeByteArray(parameter.toBinary());
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETPARAMBASE);
    }

    /**
     * Same request shape as setBaseParameter, sent under REQ_SETPARAMPBOC.
     */
    public int setPBOCParameter(final PBOCParameter parameter) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeByteArray(parameter.toBinary());
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETPARAMPBOC);
    }

    /**
     * Same request shape as setBaseParameter, sent under REQ_SETPARAMVISA.
     */
    public int setVISAParameter(final VISAParameter parameter) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeByteArray(parameter.toBinary());
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETPARAMVISA);
    }

    /**
     * Request order is flag, AID bytes, partial-match int (1 or 0) and kernel id. The public add,
     * remove and clear methods differ only in the values they pass here.
     */
    private int manageAID(final int flag, final byte[] aid, final int partialMatch, final int kernelId) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeInt(flag);
                dataRequest.writeByteArray(aid);
                dataRequest.writeInt(partialMatch);
                dataRequest.writeInt(kernelId);
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_MANAGEAID);
    }

    public int addAID(byte[] aid, boolean partialMatch) {
        return this.manageAID(EMV_FLAG_ADD, aid, partialMatch?1:0, EMV_KERNELID_EMV);
    }

    public int addAID(byte[] aid, boolean partialMatch, int kernelId) {
        return this.manageAID(EMV_FLAG_ADD, aid, partialMatch?1:0, kernelId);
    }

    /**
     * Deletion sends partial match 0 and kernel id 0, so the AID bytes are the only key sent.
     */
    public int removeAID(byte[] aid) {
        return this.manageAID(EMV_FLAG_DELETE, aid, 0, 0);
    }

    /**
     * Clear sends a null AID. Parcel writes a null byte array as a null marker.
     */
    public int clearAID() {
        return this.manageAID(EMV_FLAG_CLEAR, null, 0, 0);
    }

    /**
     * Sends the RID followed by one byte per index. Each int is cast to a byte, so only its low 8
     * bits survive: 256 becomes 0 and 300 becomes 44. indexs must be non-null because its length
     * is read.
     */
    public int updateCAIndexList(final byte[] rid, final int[] indexs) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeByteArray(rid);
                byte[] arr = new byte[indexs.length];

                for(int i = 0; i < arr.length; ++i) {
                    arr[i] = (byte)indexs[i];
                }

                dataRequest.writeByteArray(arr);
            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_UPDATECAINDEXLIST);
    }

    /**
     * A null key sends an empty request, so the service gets REQ_SETCAPUBKEY with no key bytes.
     */
    public int setCAPubKey(final CAPKey key) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                if(key != null) {
                    dataRequest.writeByteArray(key.toBinary());
                }

            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETCAPUBKEY);
    }

    /**
     * Writes the key bytes and then the group parameters, but only when the key is non-null. When
     * the key is set, group must also be non-null because writeToParcel is called on it.
     */
    public int setSMCAPubKey(final SMCAPKey key, final GroupParameter group) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                if(key != null) {
                    dataRequest.writeByteArray(key.toBinary());
                    group.writeToParcel(dataRequest);
                }

            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_SETCAPUBKEY_SM);
    }

    /**
     * Writes the flag, then the certificate bytes only when a certificate is given. clearRecCert
     * relies on this to send the flag alone.
     */
    private int manageRecCert(final int flag, final RecCert cert) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeInt(flag);
                if(cert != null) {
                    dataRequest.writeByteArray(cert.toBinary());
                }

            }

            public void handleResponseData(Parcel dataReply) {
            }
        }).execute(REQ_MANAGERECCERT);
    }

    public int addRecCert(RecCert cert) {
        return this.manageRecCert(EMV_FLAG_ADD, cert);
    }

    public int removeRecCert(RecCert cert) {
        return this.manageRecCert(EMV_FLAG_DELETE, cert);
    }

    public int clearRecCert() {
        return this.manageRecCert(EMV_FLAG_CLEAR, null);
    }

    /**
     * Writes the DOL type, the flag, and the buffer's current bytes if a buffer is given. If the
     * reply has data, that data replaces the buffer's contents. Judging from the callers, type 1
     * is DDOL, 2 is TDOL and 3 is UDOL, and flag 1 sets while flag 2 gets.
     */
    private int manageDOL(final int type, final int flag, final BytesBuffer dol) {
        return (new EMVL2Process.RequestExecutor(this.packageName) {
            public void makeRequestData(Parcel dataRequest) {
                dataRequest.writeInt(type);
                dataRequest.writeInt(flag);
                if(dol != null) {
                    dataRequest.writeByteArray(dol.getData());
                }

            }

            public void handleResponseData(Parcel dataReply) {
                // When the reply carries data, dol must be non-null. The getters pass the caller's
                // buffer and the setters pass a new one.
                if(dataReply.dataAvail() > 0) {
                    dol.setData(dataReply.createByteArray());
                }

            }
        }).execute(REQ_MANAGEDOL);
    }

    /**
     * Get mode. The buffer's current data is sent as well, and the TDOL from the reply replaces
     * it.
     */
    public int getTDOL(BytesBuffer tdol) {
        return this.manageDOL(2, 2, tdol);
    }

    /**
     * Wraps the array in a new BytesBuffer. Any reply data lands in that local buffer and is not
     * returned to the caller.
     */
    public int setTDOL(byte[] tdol) {
        BytesBuffer buffer = new BytesBuffer();
        buffer.setData(tdol);
        return this.manageDOL(2, 1, buffer);
    }

    public int getDDOL(BytesBuffer ddol) {
        return this.manageDOL(1, 2, ddol);
    }

    public int setDDOL(byte[] ddol) {
        BytesBuffer buffer = new BytesBuffer();
        buffer.setData(ddol);
        return this.manageDOL(1, 1, buffer);
    }

    public int getUDOL(BytesBuffer udol) {
        return this.manageDOL(3, 2, udol);
    }

    public int setUDOL(byte[] udol) {
        BytesBuffer buffer = new BytesBuffer();
        buffer.setData(udol);
        return this.manageDOL(3, 1, buffer);
    }

    /**
     * No request payload. The whole reply byte array replaces the buffer's contents.
     */
    public int getBalance(final BytesBuffer balance) {
        if(balance == null) {
            throw new IllegalArgumentException("balance buffer cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void handleResponseData(Parcel dataReply) {
                    balance.setData(dataReply.createByteArray());
                }

                public void makeRequestData(Parcel dataRequest) {
                }
            }).execute(REQ_GETBALANCE);
        }
    }

    /**
     * Sends the status word, the length and the buffer's current bytes in that order. The reply
     * bytes then replace the buffer's contents, so one buffer carries both input and output.
     */
    public int getDataAPDU(final int StatusWord, final int Len, final BytesBuffer data) {
        if(data == null) {
            throw new IllegalArgumentException("data buffer cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeInt(StatusWord);
                    dataRequest.writeInt(Len);
                    dataRequest.writeByteArray(data.getData());
                }

                public void handleResponseData(Parcel dataReply) {
                    data.setData(dataReply.createByteArray());
                }
            }).execute(REQ_GETDATAAPDU);
        }
    }

    /**
     * Both arguments must be non-null or it throws before sending. Reply entries are parsed as
     * ICCLog through getList into the caller's list.
     */
    public int getICCLog(final byte[] aid, final List<ICCLog> logs) {
        if(aid != null && logs != null) {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeByteArray(aid);
                }

                public void handleResponseData(Parcel dataReply) {
                    EMVL2Process.RequestExecutor.getList(dataReply, ICCLog.class, logs);
                }
            }).execute(REQ_GETICCLOG);
        } else {
            throw new IllegalArgumentException("aid or log list cannot be null!");
        }
    }

    /**
     * Same as getICCLog, but the entries are parsed as ECCLog.
     */
    public int getECCLog(final byte[] aid, final List<ECCLog> logs) {
        if(aid != null && logs != null) {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeByteArray(aid);
                }

                public void handleResponseData(Parcel dataReply) {
                    EMVL2Process.RequestExecutor.getList(dataReply, ECCLog.class, logs);
                }
            }).execute(REQ_GETECCLOG);
        } else {
            throw new IllegalArgumentException("aid or log list cannot be null!");
        }
    }

    /**
     * Clears the builder, then appends the reply bytes decoded as GBK. The builder holds only this
     * version after a reply is handled.
     */
    public int getKernelVersion(final StringBuilder version) {
        if(version == null) {
            throw new IllegalArgumentException("version buffer cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void handleResponseData(Parcel dataReply) {
                    byte[] data = dataReply.createByteArray();
                    version.setLength(0);
                    String ver = StringUtil.fromGBK(data);
                    version.append(ver);
                }

                public void makeRequestData(Parcel dataRequest) {
                }
            }).execute(REQ_KERNELVERSION);
        }
    }

    /**
     * Ignores execute's return code. It returns whatever handleResponseData appended, which is
     * empty if the reply was never handled.
     */
    public String getKernelLog() {
        final StringBuilder log = new StringBuilder();
        (new EMVL2Process.RequestExecutor(this.packageName) {
            public void handleResponseData(Parcel dataReply) {
                log.append(dataReply.readString());
            }

            public void makeRequestData(Parcel dataRequest) {
            }
        }).execute(REQ_GETLOG);
        return log.toString();
    }

    /**
     * Fills the caller's object in place from the reply bytes instead of returning a new one.
     */
    public int getTransactionData(final TransactionData data) {
        if(data == null) {
            throw new IllegalArgumentException("data cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void handleResponseData(Parcel dataReply) {
                    data.fromBinary(dataReply.createByteArray());
                }

                public void makeRequestData(Parcel dataRequest) {
                }
            }).execute(REQ_GETTRANSDATA);
        }
    }

    /**
     * The tag is a hex string converted to bytes. For example, "9F02" becomes the two bytes 0x9F
     * 0x02. The value is taken as raw bytes.
     */
    public int setTLV(int cvmFlag, TLV tlv) {
        return this.setTLVInner(cvmFlag, BytesUtil.hexString2Bytes(tlv.getTag()), tlv.getBytesValue());
    }

    public int setTLV(int cvmFlag, String tag, byte[] value) {
        return this.setTLVInner(cvmFlag, BytesUtil.hexString2Bytes(tag), value);
    }

    /**
     * The value is text encoded as GBK bytes, not parsed as hex.
     */
    public int setTLVWithGBKValue(int cvmFlag, String tag, String gbkValue) {
        return this.setTLVInner(cvmFlag, BytesUtil.hexString2Bytes(tag), StringUtil.getGBK(gbkValue));
    }

    /**
     * Both tag and value are hex strings. For example, value "000000000100" becomes 6 bytes.
     */
    public int setTLV(int cvmFlag, String tag, String hexValue) {
        return this.setTLVInner(cvmFlag, BytesUtil.hexString2Bytes(tag), BytesUtil.hexString2Bytes(hexValue));
    }

    /**
     * All setTLV variants end here. If either the converted tag or the value is null, it throws
     * IllegalArgumentException before any request. Otherwise it writes cvmFlag, tag and value in
     * that order.
     */
    private int setTLVInner(final int cvmFlag, final byte[] tag, final byte[] value) {
        if(tag != null && value != null) {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeInt(cvmFlag);
                    dataRequest.writeByteArray(tag);
                    dataRequest.writeByteArray(value);
                }

                public void handleResponseData(Parcel dataReply) {
                }
            }).execute(REQ_SETTLV);
        } else {
            throw new IllegalArgumentException("parameters cannot be null!");
        }
    }

    /**
     * Only the tag is checked. The value buffer must be non-null too, because the reply bytes are
     * written into it.
     */
    public int getTLV(final String tag, final BytesBuffer value) {
        if(tag == null) {
            throw new IllegalArgumentException("parameters cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeByteArray(BytesUtil.hexString2Bytes(tag));
                }

                public void handleResponseData(Parcel dataReply) {
                    value.setData(dataReply.createByteArray());
                }
            }).execute(REQ_GETTLV);
        }
    }

    /**
     * Sends the list's binary encoding through the byte-array overload.
     */
    public int setTLVList(int cvmFlag, TLVList tlvList) {
        return this.setTLVList(cvmFlag, tlvList.toBinary());
    }

    /**
     * Converts the hex string to bytes, so "9F0206000000000100" becomes 9 bytes sent as one TLV
     * list.
     */
    public int setTLVList(int cvmFlag, String tlvListStr) {
        return this.setTLVList(cvmFlag, BytesUtil.hexString2Bytes(tlvListStr));
    }

    /**
     * If the list is null, it throws before sending. Otherwise it writes cvmFlag and then the raw
     * TLV list bytes.
     */
    public int setTLVList(final int cvmFlag, final byte[] tlvList) {
        if(tlvList == null) {
            throw new IllegalArgumentException("parameters cannot be null!");
        } else {
            return (new EMVL2Process.RequestExecutor(this.packageName) {
                public void makeRequestData(Parcel dataRequest) {
                    dataRequest.writeInt(cvmFlag);
                    dataRequest.writeByteArray(tlvList);
                }

                public void handleResponseData(Parcel dataReply) {
                }
            }).execute(REQ_SETTLVLIST);
        }
    }

    /**
     * Callbacks that ProcessListener invokes, one per kernel event. They run on the IPC thread
     * unless a PausableHandler was given to the constructor.
     */
    public interface EMVL2ProcessHandler {
        void onEndProcess(int result, TransactionData data);

        void onOnlineProcess(TransactionData data);

        void onCardHolderVerify(CVMData data);

        void onReadRecord(RecordData data);

        void onFinalSelect(FinalSelectData data);

        void onAppSelection(boolean confirm, List<CandidateAIDInfo> candidates, byte[] rid);

        void onWaitCard(int cardType);

        void onSendOut(int type, byte[] data);

        void onObtain(int type, byte[] data);

        void onVerifyOfflinePin(int flag, byte[] pinBlock, CAPKey capKey, VerifyOfflinePinResult result);

        void onDisplayMessage(DisplayMessage message);
    }

    /**
     * Receives event parcels from the service for this instance and turns each one into a handler
     * call. It is an inner class, so it reaches the outer handler and the outer
     * setVerifyOfflinePinResult.
     */
    public class ProcessListener extends RemoteListener {
        private static final int EV_WAITCARD = 1;
        private static final int EV_APP_SELECTION = 2;
        private static final int EV_FINAL_SLT = 3;
        private static final int EV_READ_RECORD = 4;
        private static final int EV_CARD_HOLDER_VERIFY = 5;
        private static final int EV_ONLINE_PROCESS = 6;
        private static final int EV_END_PROCESS = 8;
        private static final int EV_SEND_OUT = 9;
        private static final int EV_OBTAIN = 10;
        private static final int EV_VERIFY_OFFLINE_PIN = 11;

        /**
         * Used when no PausableHandler is given; callbacks run directly on the IPC thread.
         */
        public ProcessListener() {
            this.setRunOnIPCThread();
        }

        public ProcessListener(PausableHandler handler) {
            super(handler);
        }

        /**
         * The first int of every event parcel is the event id, and the rest is decoded by the
         * method for that event. Ids with no case fall to default and are dropped after being
         * logged. The switch jumps by value, so the position of the default label does not affect
         * the EV_OBTAIN or EV_VERIFY_OFFLINE_PIN cases.
         */
        protected void onListened(Parcel dataReply) {
            int evtId = dataReply.readInt();
            Logger.debug("EPT", "-------------------emv proc listen[" + this.getEventDescription(evtId) + "] ---------------");

            switch(evtId) {
                case EV_WAITCARD:
                    this.onWaitCard(dataReply);
                    break;
                case EV_APP_SELECTION:
                    this.onAppSelection(dataReply);
                    break;
                case EV_FINAL_SLT:
                    this.onFinalSelect(dataReply);
                    break;
                case EV_READ_RECORD:
                    this.onReadRecord(dataReply);
                    break;
                case EV_CARD_HOLDER_VERIFY:
                    this.onCardHolderVerify(dataReply);
                    break;
                case EV_ONLINE_PROCESS:
                    this.onOnlineProcess(dataReply);
                    break;
                case EV_END_PROCESS:
                    this.onEndProcess(dataReply);
                    break;
                case EV_SEND_OUT:
                    this.onSendOut(dataReply);
                    break;
                default:
                    break;
                case EV_OBTAIN:
                    this.onObtain(dataReply);
                    break;
                case EV_VERIFY_OFFLINE_PIN:
                    Logger.debug("EPT", "-------------------EV_VERIFY_OFFLINE_PIN ---------------" + evtId);
                    this.onVerifyOfflinePin(dataReply);
            }

        }

        /**
         * Used only for the debug log line. Unknown ids are shown in hex, so 7 gives "7" and 255
         * gives "ff".
         */
        private String getEventDescription(int evtId) {
            String rv = "";
            switch(evtId) {
                case EV_WAITCARD:
                    rv = "EV_WAITCARD";
                    break;
                case EV_APP_SELECTION:
                    rv = "EV_APP_SELECTION";
                    break;
                case EV_FINAL_SLT:
                    rv = "EV_FINAL_SLT";
                    break;
                case EV_READ_RECORD:
                    rv = "EV_READ_RECORD";
                    break;
                case EV_CARD_HOLDER_VERIFY:
                    rv = "EV_CARD_HOLDER_VERIFY";
                    break;
                case EV_ONLINE_PROCESS:
                    rv = "EV_ONLINE_PROCESS";
                    break;
                case EV_END_PROCESS:
                    rv = "EV_END_PROCESS";
                    break;
                case EV_SEND_OUT:
                    rv = "EV_SEND_OUT";
                    break;
                case EV_OBTAIN:
                    rv = "EV_OBTAIN";
                    break;
                case EV_VERIFY_OFFLINE_PIN:
                    rv = "EV_VERIFY_OFFLINE_PIN";
                    break;
                default:
                    rv = Integer.toHexString(evtId);
            }

            return rv;
        }

        /**
         * Reads the result int before the data bytes. The data is null when the service sends an
         * empty array.
         */
        private void onEndProcess(Parcel dataReply) {
            int result = dataReply.readInt();
            TransactionData data = this.load(dataReply, new TransactionData());
            EMVL2Process.this.handler.onEndProcess(result, data);
        }

        /**
         * The data handed to the handler is null when the service sends an empty array.
         */
        private void onOnlineProcess(Parcel dataReply) {
            TransactionData data = this.load(dataReply, new TransactionData());
            EMVL2Process.this.handler.onOnlineProcess(data);
        }

        private void onCardHolderVerify(Parcel dataReply) {
            CVMData data = this.load(dataReply, new CVMData());
            EMVL2Process.this.handler.onCardHolderVerify(data);
        }

        private void onReadRecord(Parcel dataReply) {
            RecordData data = this.load(dataReply, new RecordData());
            EMVL2Process.this.handler.onReadRecord(data);
        }

        private void onFinalSelect(Parcel dataReply) {
            FinalSelectData data = this.load(dataReply, new FinalSelectData());
            EMVL2Process.this.handler.onFinalSelect(data);
        }

        /**
         * Reads in this order: a confirm int (any non-zero value is true), the candidate list,
         * then the RID bytes.
         */
        private void onAppSelection(Parcel dataReply) {
            boolean confirm = dataReply.readInt() != 0;
            List<CandidateAIDInfo> data = RequestExecutor.getList(dataReply, CandidateAIDInfo.class);
            byte[] rid = dataReply.createByteArray();
            EMVL2Process.this.handler.onAppSelection(confirm, data, rid);
        }

        private void onWaitCard(Parcel dataReply) {
            int cardType = dataReply.readInt();
            EMVL2Process.this.handler.onWaitCard(cardType);
        }

        /**
         * The first int is passed to the handler as its type argument, followed by the payload
         * bytes.
         */
        private void onSendOut(Parcel dataReply) {
            int cardType = dataReply.readInt();
            byte[] data = dataReply.createByteArray();
            EMVL2Process.this.handler.onSendOut(cardType, data);
        }

        /**
         * Same layout as onSendOut: a type int followed by the payload bytes.
         */
        private void onObtain(Parcel dataReply) {
            int cardType = dataReply.readInt();
            byte[] data = dataReply.createByteArray();
            EMVL2Process.this.handler.onObtain(cardType, data);
        }

        /**
         * Reads the flag, the PIN block and the CAP key in that order, and turns an empty PIN
         * block into null. The handler must fill in the result before it returns, because the
         * result is sent back to the service right after the call.
         */
        private void onVerifyOfflinePin(Parcel dataReply) {
            Logger.debug("EPT", "-------------------onVerifyOfflinePin startx ---------------" + EMVL2Process.this.handler);
            VerifyOfflinePinResult data = new VerifyOfflinePinResult();
            int flag = dataReply.readInt();
            byte[] pinBlock = dataReply.createByteArray();
            CAPKey capKey = this.load(dataReply, new CAPKey());
            Logger.debug("EPT", "-------------------onVerifyOfflinePin end1 ---------------" + EMVL2Process.this.handler);
            EMVL2Process.this.handler.onVerifyOfflinePin(flag, pinBlock.length == 0?null:pinBlock, capKey, data);
            Logger.debug("EPT", "-------------------onVerifyOfflinePin endx ---------------" + EMVL2Process.this.handler);
            Logger.debug("EPT", "-------------------onVerifyOfflinePin endx1 --result:" + data.getResult() + "sw1s2:" + data.getSw1Sw2());
            EMVL2Process.this.setVerifyOfflinePinResult(data);
            Logger.debug("EPT", "-------------------onVerifyOfflinePin end2 ---------------");
        }

        /**
         * Passes service loss to the outer onServiceCrash hook, which does nothing unless a
         * subclass overrides it.
         */
        public void onCrash() {
            EMVL2Process.this.onServiceCrash();
        }

        /**
         * Reads one byte array. An empty array returns null; otherwise the given instance is
         * filled and returned. For example, zero bytes gives null, while 20 bytes fill a new
         * TransactionData.
         */
        private <T extends BinaryData> T load(Parcel dataReply, T data) {
            byte[] buff = dataReply.createByteArray();
            if(buff.length == 0) {
                return null;
            } else {
                data.fromBinary(buff);
                return data;
            }
        }

        /**
         * Fixed id used to remove and install this listener with MasterController.
         */
        public int getEventId() {
            return 1538;
        }
    }

    /**
     * Fixes the service code that every request in this class is sent to. Subclasses only supply
     * makeRequestData and handleResponseData.
     */
    abstract class RequestExecutor extends EmvRequestExecutor {
        public RequestExecutor() {
            super(16711683);
        }

        public RequestExecutor(String packageName) {
            super(packageName, 16711683);
        }
    }

    /**
     * Supplies the payload for next(StepResult). Its bytes are sent with EMV_SIGNAL_NEXT under
     * REQ_SIGNALIN.
     */
    public interface StepResult {
        byte[] toBinary();
    }
}
