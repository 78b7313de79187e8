/*
 * Uploads locally stored sales records to a SOAP web service in small batches. A Timer task runs
 * every 3 seconds: it reads sum records from a stored starting id, gathers their detail records by
 * LsNo, serialises both lists to JSON and sends them in one call through an AsyncTask. pendingSums
 * and pendingDetails hold the batch in flight and are shared by the timer thread, the background
 * request and the main-thread response handler; while pendingDetails is non-empty, new ticks skip.
 * On retcode "1" the stored id advances and each record is marked transferred; any response, or a
 * connection failure, empties both lists and frees the next tick.
 */
package com.sytadex.top.hsj.service;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.text.TextUtils;

import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.dao.DetailBeanDao;
import com.sytadex.top.hsj.dao.SumBeanDao;
import com.sytadex.top.hsj.util.AppUtil;
import com.sytadex.top.hsj.util.DateUtil;
import com.sytadex.top.hsj.util.JsonUtil;
import com.sytadex.top.hsj.util.NetworkUtil;
import com.sytadex.top.hsj.util.StringUtils;

import java.io.IOException;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.c.a.b;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpResponseException;
import org.ksoap2.transport.HttpTransportSE;

public class UpDataService extends Service {

    private String uploadMethod = "FMJsonInterfaceByDownToPos1";
    /**
     * The endpoint is built once, when the service is created, from the stored "URL" value.
     */
    private String serviceUrl = AppUtil.getAppValue("URL", "") + "/WebService/PosWS.asmx?wsdl";
    private String soapNamespace = "http://webservice.pos.example";
    private List<DetailBean> pendingDetails;
    private List<SumBean> pendingSums;
    private String detailJson, sumJson;
    /**
     * Start id of the current batch; after a successful upload it is advanced by the number of
     * sums sent.
     */
    private int lastSyncedId;
    private Timer syncTimer;
    private TimerTask syncTask;
    /**
     * log starts as null, so the first append produces text beginning with "null".
     */
    private String log;

    @Override
    public void onCreate() {
        super.onCreate();
        pendingDetails = new ArrayList<>();
        pendingSums = new ArrayList<>();
        syncTimer = new Timer();

        syncTask = new TimerTask() {
            @Override
            public void run() {
                log += DateUtil.nowDateTime() + "a\n";
                try {
                    if (!NetworkUtil.isNetworkAvailable(getApplication())) {
                        log += "noNetWork\n";
                        return;
                    }
                    // A non-empty detail list means an upload has not yet been answered, so this
                    // tick does nothing.
                    if (pendingDetails.size() != 0) {
                        log += "noUpdataEnd\n";
                        return;
                    }
                    //上次同步到的流水id
                    lastSyncedId = (int) AppUtil.getAppValue("LastUpData", 1);
                    //查询sum表里id在lastSyncedId到lastSyncedId+5之间的数据

                    List<SumBean> daoList = AppUtil.getDaoSession().getSumBeanDao().queryBuilder()
                            .where(SumBeanDao.Properties.Id.between(lastSyncedId, lastSyncedId + 5)).build().list();
                    if (pendingSums == null || daoList == null) {
                        log += "sumNoDate1\n";
                        return;
                    }
                    pendingSums.addAll(daoList);
                    // sumJson is built before the empty check, so it may hold an empty list when
                    // the tick returns.
                    sumJson = JsonUtil.toJson(pendingSums);
                    if (pendingSums.size() == 0) {
                        log += "sumNoDate2\n";
                        return;
                    }

                    //查找这些流水下的所有明细
                    for (int i = 0; i < pendingSums.size(); i++) {

                        List<DetailBean> list = AppUtil.getDaoSession().getDetailBeanDao().queryBuilder()
                                .where(DetailBeanDao.Properties.LsNo.eq(pendingSums.get(i).getLsNo())).list();
                        if (list != null) {
                            pendingDetails.addAll(list);
                        }

                    }
                    // With no details the batch is dropped without advancing the stored id, so the
                    // next tick fetches the same range again.
                    if (pendingDetails.size() == 0) {
                        log += "detailNoDate\n";
                        pendingSums.clear();
                        return;
                    }
                    detailJson = JsonUtil.toJson(pendingDetails);
                    log += "size=" + pendingDetails.size() + "," + pendingSums.size() + "\n";
                    if (TextUtils.isEmpty(detailJson) || TextUtils.isEmpty(sumJson)) {
                        return;
                    }
                    log += "b\n";
                    // The lists stay filled after this call, which keeps later ticks out until
                    // handleResponse clears them.
                    upload();
                } catch (Exception e) {
                    e.printStackTrace();
                    log += "c" + e.getMessage() + "\n";
                    saveLog();
                }
            }
        };
        // First run is immediate, then every 3000 ms, always on the Timer's single background
        // thread.
        syncTimer.schedule(syncTask, 0, 3000);
    }


    /**
     * Wraps both JSON arrays, plus shop and POS codes, in one single-quoted object sent as the
     * jsonStr parameter.
     */
    private synchronized void upload() {
        Map<String, String> map = new HashMap<>();
        map.put("jsonStr", "{'TblName':'upsum','shopcode':'" + AppUtil.getAppValue("shopCode", "")
                + "','poscode':'" + AppUtil.getAppValue("posCode", "") +
                "','detail':" + detailJson +
                ",'sum':" + sumJson + "}");
        callAsync(uploadMethod, map);

    }

    /**
     * args[0] must be the method name and args[1] the parameter map; the request runs in the
     * background and the reply is handled on the main thread.
     */
    public synchronized void callAsync(Object... args) {
        new AsyncTask<Object, Void, String>() {

            @Override
            protected String doInBackground(Object[] params) {
                return doRequest(params);
            }

            @Override
            protected void onPostExecute(String result) {
                handleResponse(result);
            }

            // params[0] 为方法名，params[1] 为参数表
            protected String doRequest(Object... params) {
                return invokeSoap((String) params[0], (Map<String, String>) params[1]);
            }


            // Clears both lists in every case, so a failed or rejected batch is resent from the
            // same start id on a later tick.
            protected void handleResponse(String result) {

                if (result != null) {
                    try {
                        JSONObject mJson = new JSONObject(result);
                        String retcode = mJson.getString("retcode");
                        System.out.println("流水=" + mJson);
                        log += "end" + mJson + "\n\n\n";
                        saveLog();
                        if ("1".equals(retcode)) {
                            // For example, a start id of 1 and six sums sent store 7, so the next
                            // batch begins at id 7.
                            AppUtil.setAppValue("LastUpData", lastSyncedId + pendingSums.size());
                            for (int i = 0; i < pendingSums.size(); i++) {
                                pendingSums.get(i).setTransFlag("1");
                                pendingSums.get(i).setTransDateTime(DateUtil.todayDate());
                                AppUtil.getDaoSession().getSumBeanDao().update(pendingSums.get(i));
                            }
                            for (int i = 0; i < pendingDetails.size(); i++) {
                                pendingDetails.get(i).setTransFlag("1");
                                pendingDetails.get(i).setTransDateTime(DateUtil.todayDate());
                                AppUtil.getDaoSession().getDetailBeanDao().update(pendingDetails.get(i));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }finally {
                        pendingDetails.clear();
                        pendingSums.clear();
                    }
                } else {
                    pendingDetails.clear();
                    pendingSums.clear();
                }

            }
        }.execute(args);
    }

    /**
     * Sends a SOAP 1.2 request with .NET-style encoding and a 40000 ms timeout, using namespace
     * plus method as the SOAP action. Transport failures are logged and swallowed, and the method
     * then still tries to read the envelope's response.
     */
    public synchronized String invokeSoap(String method, Map<String, String> params) {
        SoapObject soapReq = new SoapObject(soapNamespace, method);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                soapReq.addProperty(entry.getKey(), entry.getValue());
            }
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER12);
        envelope.bodyOut = soapReq;
        envelope.dotNet = true;
        HttpTransportSE transport = new HttpTransportSE(serviceUrl, 40000);
        try {
            transport.call(soapNamespace + "/" + method, envelope);
        } catch (HttpResponseException httpResponseException) {
            httpResponseException.printStackTrace();
        } catch (ConnectException connectException) {
            // A refused connection frees the batch at once, so the next tick can retry.
            pendingDetails.clear();
            pendingSums.clear();
            connectException.printStackTrace();
            log += "d=" + connectException.getMessage() + "\n";
            saveLog();
        } catch (IOException ioException) {
            ioException.printStackTrace();
            log += "e=" + ioException.getMessage() + "\n";
            saveLog();
        } catch (b xmlPullParserException) {
            xmlPullParserException.printStackTrace();
            log += "f=" + xmlPullParserException.getMessage() + "\n";
            saveLog();
        } catch (Exception exception) {
            exception.printStackTrace();
            log += "h=" + exception.getMessage() + "\n";
            saveLog();
        }
        try {
            // The reply is expected as a single primitive, returned as its string form.
            SoapPrimitive result = (SoapPrimitive) envelope.getResponse();
            return result != null ? result.toString() : null;
        } catch (SoapFault soapFault) {
            soapFault.printStackTrace();
        }
        return null;
    }


    /**
     * Empties the accumulated log only when it is non-empty and the stored SaveLog flag is true;
     * otherwise the text keeps growing across ticks.
     */
    private void saveLog() {
        if (!StringUtils.isEmpty(log) && (boolean) AppUtil.getAppValue("SaveLog",false)) {

            log = "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (syncTimer != null) {
            // Cancelling the Timer stops future ticks but does not interrupt a tick or upload
            // already running.
            syncTimer.cancel();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


}
