/*
 * Keeps one static handler per card-transaction callback and exposes static CEmv entry points that
 * forward each call to its handler when one is registered. Handlers are installed one by one
 * through the setters, in groups through the two setEmvCallBack overloads, or removed all at once
 * by emvClear. The fields are static, so every caller in the process shares the last registration,
 * and a handler must be set before its entry point is called to take effect. Without a handler,
 * most int entry points log and return -55, the void ones do nothing, and a few build a default
 * result themselves.
 */
package com.melmerio.emvcb;

import com.melmerio.trans.api.MathsApi;
import com.melmerio.trans.api.PedApi;
import com.melmerio.trans.api.SystemApi;
import com.melmerio.utils.ByteUtils;
import com.melmerio.utils.Log;

public class EmvCallBackImpl
{
	/**
	 * A null field means no handler is registered for that callback, which is what routes its
	 * entry point to the fallback branch; all fields start null.
	 */
	private static IWaitAppSelect				pcbfWaitAppSel;
	private static IGetUnknowTLV				pcbfGetUnknowTLV;
	private static IGetDateTime					pcbfGetDateTime;
	private static IIoCtrl						pcbfIoCtrl;
	private static IInputAmt					pcbfInputAmt;
	private static IAdviceProc					pcbfAdviceProc;
	private static IVerifyCert					pcbfVerifyCert;
	private static IVerifyPINOK 				pcbfVerifyPINOK;
	private static IGetHolderPwd				pcbfGetHolderPwd;
	private static IReferProc					pcbfReferProc;
	private static IGetAllAmt					pcbfGetAllAmt;
	private static IDispCardNo					pcbfDispCardNo;
	private static IAppConfirmBeforeSelect		pcbfAppConfirmBeforeSelect;
	private static IReadAndHandleQPbocExData	pcbfReadAndHandleQPbocExData;
	private static IAccountTypeSelect			pcbfAccountTypeSelect;
	private static IGetIFDSerialNum				pcbfGetIFDSerialNum;
	private static IUpdateQPbocExData			pcbfUpdateQPbocExData;
	private static IGetEccSignAndAmt			pcbfGetEccSignAndAmt;
	private static IHandleBeforeGPO				pcbfHandleBeforeGPO;
	private static ICardInQPSBinList			pcbfCardInQPSBinList;
	private static ISpecifyQPSHandle			pcbfSpecifyQPSHandle;
	private static IHandleAfterReadCardNo		pcbfHandleAfterReadCardNo;
	
	public static IWaitAppSelect getPcbfWaitAppSel()
	{
		return pcbfWaitAppSel;
	}

	public static void setPcbfWaitAppSel(IWaitAppSelect pcbfWaitAppSel)
	{
		EmvCallBackImpl.pcbfWaitAppSel = pcbfWaitAppSel;
	}

	public static IGetUnknowTLV getPcbfGetUnknowTLV()
	{
		return pcbfGetUnknowTLV;
	}

	public static void setPcbfGetUnknowTLV(IGetUnknowTLV pcbfGetUnknowTLV)
	{
		EmvCallBackImpl.pcbfGetUnknowTLV = pcbfGetUnknowTLV;
	}

	public static IGetDateTime getPcbfGetDateTime()
	{
		return pcbfGetDateTime;
	}

	public static void setPcbfGetDateTime(IGetDateTime pcbfGetDateTime)
	{
		EmvCallBackImpl.pcbfGetDateTime = pcbfGetDateTime;
	}

	public static IIoCtrl getPcbfIoCtrl()
	{
		return pcbfIoCtrl;
	}

	public static void setPcbfIoCtrl(IIoCtrl pcbfIoCtrl)
	{
		EmvCallBackImpl.pcbfIoCtrl = pcbfIoCtrl;
	}

	public static IInputAmt getPcbfInputAmt()
	{
		return pcbfInputAmt;
	}

	public static void setPcbfInputAmt(IInputAmt pcbfInputAmt)
	{
		EmvCallBackImpl.pcbfInputAmt = pcbfInputAmt;
	}
	
	public static IAdviceProc getPcbfAdviceProc()
	{
		return pcbfAdviceProc;
	}

	public static void setPcbfAdviceProc(IAdviceProc pcbfAdviceProc)
	{
		EmvCallBackImpl.pcbfAdviceProc = pcbfAdviceProc;
	}

	public static IVerifyCert getPcbfVerifyCert()
	{
		return pcbfVerifyCert;
	}

	public static void setPcbfVerifyCert(IVerifyCert pcbfVerifyCert)
	{
		EmvCallBackImpl.pcbfVerifyCert = pcbfVerifyCert;
	}

	public static IVerifyPINOK getPcbfVerifyPINOK()
	{
		return pcbfVerifyPINOK;
	}

	public static void setPcbfVerifyPINOK(IVerifyPINOK pcbfVerifyPINOK)
	{
		EmvCallBackImpl.pcbfVerifyPINOK = pcbfVerifyPINOK;
	}

	public static IGetHolderPwd getPcbfGetHolderPwd()
	{
		return pcbfGetHolderPwd;
	}

	public static void setPcbfGetHolderPwd(IGetHolderPwd pcbfGetHolderPwd)
	{
		EmvCallBackImpl.pcbfGetHolderPwd = pcbfGetHolderPwd;
	}

	public static IReferProc getPcbfReferProc()
	{
		return pcbfReferProc;
	}

	public static void setPcbfReferProc(IReferProc pcbfReferProc)
	{
		EmvCallBackImpl.pcbfReferProc = pcbfReferProc;
	}

	public static IGetAllAmt getPcbfGetAllAmt()
	{
		return pcbfGetAllAmt;
	}

	public static void setPcbfGetAllAmt(IGetAllAmt pcbfGetAllAmt)
	{
		EmvCallBackImpl.pcbfGetAllAmt = pcbfGetAllAmt;
	}

	public static IDispCardNo getPcbfDispCardNo()
	{
		return pcbfDispCardNo;
	}

	public static void setPcbfDispCardNo(IDispCardNo pcbfDispCardNo)
	{
		EmvCallBackImpl.pcbfDispCardNo = pcbfDispCardNo;
	}

	public static IAppConfirmBeforeSelect getPcbfAppConfirmBeforeSelect()
	{
		return pcbfAppConfirmBeforeSelect;
	}

	public static void setPcbfAppConfirmBeforeSelect(IAppConfirmBeforeSelect pcbfAppConfirmBeforeSelect)
	{
		EmvCallBackImpl.pcbfAppConfirmBeforeSelect = pcbfAppConfirmBeforeSelect;
	}

	public static IReadAndHandleQPbocExData getPcbfReadAndHandleQPbocExData()
	{
		return pcbfReadAndHandleQPbocExData;
	}

	public static void setPcbfReadAndHandleQPbocExData(IReadAndHandleQPbocExData pcbfReadAndHandleQPbocExData)
	{
		EmvCallBackImpl.pcbfReadAndHandleQPbocExData = pcbfReadAndHandleQPbocExData;
	}

	public static IUpdateQPbocExData getPcbfUpdateQPbocExData()
	{
		return pcbfUpdateQPbocExData;
	}

	public static void setPcbfUpdateQPbocExData(IUpdateQPbocExData pcbfUpdateQPbocExData)
	{
		EmvCallBackImpl.pcbfUpdateQPbocExData = pcbfUpdateQPbocExData;
	}

	public static IAccountTypeSelect getPcbfAccountTypeSelect()
	{
		return pcbfAccountTypeSelect;
	}

	public static void setPcbfAccountTypeSelect(IAccountTypeSelect pcbfAccountTypeSelect)
	{
		EmvCallBackImpl.pcbfAccountTypeSelect = pcbfAccountTypeSelect;
	}

	public static IGetIFDSerialNum getPcbfGetIFDSerialNum()
	{
		return pcbfGetIFDSerialNum;
	}

	public static void setPcbfGetIFDSerialNum(IGetIFDSerialNum pcbfGetIFDSerialNum)
	{
		EmvCallBackImpl.pcbfGetIFDSerialNum = pcbfGetIFDSerialNum;
	}

	public static IGetEccSignAndAmt getPcbfGetEccSignAndAmt()
	{
		return pcbfGetEccSignAndAmt;
	}
	
	public static void setPcbfGetEccSignAndAmt(IGetEccSignAndAmt pcbfGetEccSignAndAmt)
	{
		EmvCallBackImpl.pcbfGetEccSignAndAmt = pcbfGetEccSignAndAmt;
	}
	
	public static IHandleBeforeGPO getPcbfHandleBeforeGPO()
	{
		return pcbfHandleBeforeGPO;
	}

	public static void setPcbfHandleBeforeGPO(IHandleBeforeGPO pcbfHandleBeforeGPO)
	{
		EmvCallBackImpl.pcbfHandleBeforeGPO = pcbfHandleBeforeGPO;
	}
	
	public static ICardInQPSBinList getPcbfCardInQPSBinList()
	{
		return pcbfCardInQPSBinList;
	}

	public static void setPcbfCardInQPSBinList(ICardInQPSBinList pcbfCardInQPSBinList)
	{
		EmvCallBackImpl.pcbfCardInQPSBinList = pcbfCardInQPSBinList;
	}

	public static ISpecifyQPSHandle getPcbfSpecifyQPSHandle()
	{
		return pcbfSpecifyQPSHandle;
	}

	public static void setPcbfSpecifyQPSHandle(ISpecifyQPSHandle pcbfSpecifyQPSHandle)
	{
		EmvCallBackImpl.pcbfSpecifyQPSHandle = pcbfSpecifyQPSHandle;
	}	
	
	public static IHandleAfterReadCardNo getPcbfHandleAfterReadCardNo()
	{
		return pcbfHandleAfterReadCardNo;
	}

	public static void setPcbfHandleAfterReadCardNo(IHandleAfterReadCardNo pcbfHandleAfterReadCardNo)
	{
		EmvCallBackImpl.pcbfHandleAfterReadCardNo = pcbfHandleAfterReadCardNo;
	}	

    /**
     * Replaces only the five handlers the simple interface covers, with the same object; the other
     * seventeen keep whatever was set before, so call emvClear first if an earlier full
     * registration must not stay active.
     */
    public static void setEmvCallBack(IEmvSimpleCallBack callback)
    {
        pcbfDispCardNo = callback;
        pcbfInputAmt = callback;
        pcbfGetHolderPwd = callback;
        pcbfVerifyCert = callback;
        pcbfWaitAppSel = callback;
    }

    /**
     * Points all 22 handler fields at the one object, so after this every entry point forwards
     * instead of falling back until a setter or emvClear changes a field.
     */
    public static void setEmvCallBack(IEmvAllCallBack callback)
    {
        pcbfAccountTypeSelect = callback;
        pcbfAdviceProc = callback;
        pcbfAppConfirmBeforeSelect = callback;
        pcbfCardInQPSBinList = callback;
        pcbfDispCardNo = callback;
        pcbfGetAllAmt = callback;
        pcbfGetDateTime = callback;
        pcbfGetEccSignAndAmt = callback;
        pcbfGetHolderPwd = callback;
        pcbfGetIFDSerialNum = callback;
        pcbfGetUnknowTLV = callback;
        pcbfHandleAfterReadCardNo = callback;
        pcbfHandleBeforeGPO = callback;
        pcbfInputAmt = callback;
        pcbfIoCtrl = callback;
        pcbfReadAndHandleQPbocExData = callback;
        pcbfReferProc = callback;
        pcbfSpecifyQPSHandle = callback;
        pcbfUpdateQPbocExData = callback;
        pcbfVerifyCert = callback;
        pcbfVerifyPINOK = callback;
        pcbfWaitAppSel = callback;
    }

    /**
     * Resets every handler to null, sending each entry point back to its fallback: -55 with a log
     * line, a built-in default, or no action for the void ones.
     */
    public static void emvClear()
	{
		pcbfAccountTypeSelect = null;
		pcbfAdviceProc = null;
		pcbfAppConfirmBeforeSelect = null;
		pcbfCardInQPSBinList = null;
		pcbfDispCardNo = null;
		pcbfGetAllAmt = null;
		pcbfGetDateTime = null;
		pcbfGetEccSignAndAmt = null;
		pcbfGetHolderPwd = null;
		pcbfGetIFDSerialNum = null;
		pcbfGetUnknowTLV = null;
		pcbfHandleAfterReadCardNo = null;
		pcbfHandleBeforeGPO = null;
		pcbfInputAmt = null;
		pcbfIoCtrl = null;
		pcbfReadAndHandleQPbocExData = null;
		pcbfReferProc = null;
		pcbfSpecifyQPSHandle = null;
		pcbfUpdateQPbocExData = null;
		pcbfVerifyCert = null;
		pcbfVerifyPINOK = null;
		pcbfWaitAppSel = null;
	}
	
	/**
	 * Returns whatever the handler returns; with no handler it logs the method name and -55 and
	 * returns -55, the same pattern the other forwarding int entry points below follow.
	 */
	public static int CEmvWaitAppSel(int nWaitFlag,byte[] pCandidateApp,int nOutLen)
	{
		if(pcbfWaitAppSel != null)
		{
			return pcbfWaitAppSel.onWaitAppSel(nWaitFlag, pCandidateApp, nOutLen);
		}
		Log.writeLog("CEmvWaitAppSel -55");
		return -55;
	}
	
	/**
	 * Forwards to the handler when set; otherwise returns 0 with a one-byte default for the single
	 * known tag and -1 for any other tag, leaving pOut untouched.
	 */
	public static int CEmvGetUnknowTLV(int nTagName,byte[] pOut,int nOutLen)
	{
		if(pcbfGetUnknowTLV != null)
		{
			return pcbfGetUnknowTLV.onGetUnknowTLV(nTagName, pOut, nOutLen);
		}
		// Without a handler only tag 9F53 gets a default value
		if(nTagName == 0x9F53)
		{
			// Only pOut[0] is written, so pOut needs at least one element for this branch.
			pOut[0] = (byte)0x52;
			return 0;
		}
		return -1;
	}
	
	/**
	 * With no handler the system time is read into a 10-byte buffer and the six bytes after its
	 * first byte are copied into pDateTime, which must hold at least six bytes; this fallback
	 * always returns 0.
	 */
	public static int CEmvGetDateTime(byte[] pDateTime)
	{
		if(pcbfGetDateTime != null)
		{
			return pcbfGetDateTime.onGetDateTime(pDateTime);
		}
		byte[] time = new byte[10];
		SystemApi.GetSysTime_Api(time);
		ByteUtils.memcpy(pDateTime, ByteUtils.subBytes(time, 1), 6);
		return 0;
	}
	
	/**
	 * Void pass-through: with no handler the call does nothing and pOut keeps its contents.
	 */
	public static void CEmvIoCtrl(int nIoCtrl,byte[] pOut)
	{
		if(pcbfIoCtrl != null)
		{
			pcbfIoCtrl.onIoCtrl(nIoCtrl, pOut);
		}
	}
	
	public static int CEmvInputAmt(byte[] pAmt,byte[] pConfirmAmt)
	{
		if(pcbfInputAmt != null)
		{
			return pcbfInputAmt.onInputAmt(pAmt, pConfirmAmt);
		}
		Log.writeLog("CEmvInputAmt -55");
		return -55;
	}
	
	public static int CEmvVerifyCert()
	{
		if(pcbfVerifyCert != null)
		{
			return pcbfVerifyCert.onVerifyCert();
		}
		Log.writeLog("CEmvVerifyCert -55");
		return -55;
	}
	
	/**
	 * Void notification; without a handler nothing happens and no error is reported.
	 */
	public static void CEmvVerifyPINOK()
	{
		if(pcbfVerifyPINOK != null)
		{
			pcbfVerifyPINOK.onVerifyPINOK();
		}
	}
	
	public static int CEmvGetHolderPwd(int nTryFlag,int nPinMaxLen,byte[] pPinBuf)
	{
		if(pcbfGetHolderPwd != null)
		{
			return pcbfGetHolderPwd.onGetHolderPwd(nTryFlag, nPinMaxLen, pPinBuf);
		}
		Log.writeLog("CEmvGetHolderPwd -55");
		return -55;
	}
	
	public static int CEmvReferProc()
	{
		if(pcbfReferProc != null)
		{
			return pcbfReferProc.onReferProc();
		}
		Log.writeLog("CEmvReferProc -55");
		return -55;
	}
	
	/**
	 * The fallback ignores pAmt1 and nAmt1Len and copies pAmt2 into pAmtOut unchanged; a null
	 * pAmtOut is skipped rather than copied into.
	 */
	public static void CEmvGetAllAmt(byte[] pAmt1,int nAmt1Len,byte[] pAmt2,byte[] pAmtOut)
	{
		if(pcbfGetAllAmt != null)
		{
			pcbfGetAllAmt.onGetAllAmt(pAmt1, nAmt1Len, pAmt2, pAmtOut);
		}
		else
		{
			if(pAmtOut != null) { ByteUtils.memcpy(pAmtOut, pAmt2); }
		}
	}
	
	public static int CEmvDispCardNo()
	{
		if(pcbfDispCardNo != null)
		{
			return pcbfDispCardNo.onDispCardNo();
		}
		Log.writeLog("CEmvDispCardNo -55");
		return -55;
	}
	
	public static int CEmvAppConfirmBeforeSelect(byte[] pAppInfo,int nAppNum)
	{
		if(pcbfAppConfirmBeforeSelect != null)
		{
			return pcbfAppConfirmBeforeSelect.onAppConfirmBeforeSelect(pAppInfo, nAppNum);
		}
		Log.writeLog("CEmvAppConfirmBeforeSelect -55");
		return -55;
	}
	
	public static int CEmvReadAndHandleQPbocExData(byte[] pCardNo,byte[] pBlackFlag)
	{
		if(pcbfReadAndHandleQPbocExData != null)
		{
			return pcbfReadAndHandleQPbocExData.onReadAndHandleQPbocExData(pCardNo, pBlackFlag);
		}
		Log.writeLog("CEmvReadAndHandleQPbocExData -55");
		return -55;
	}
	
	public static int CEmvAccountTypeSelect(byte[][] pAccountType,int nAccountNum,byte[] pSelAccount)
	{
		if(pcbfAccountTypeSelect != null)
		{
			return pcbfAccountTypeSelect.onAccountTypeSelect(pAccountType, nAccountNum, pSelAccount);
		}
		Log.writeLog("CEmvAccountTypeSelect -55");
		return -55;
	}
	
	/**
	 * Reads the PIN pad serial number and returns 1 for a null out buffer or a failed read, 0
	 * after copying 8 bytes into out.
	 */
	public static int CEmvReadSN(byte[] out) {
        int ret;
        byte[] tempBuffer = new byte[50];
        if(out == null)
        	return 1;
      
        ret = PedApi.PEDReadPinPadSn_Api(tempBuffer);
        if (ret == 0) {
             // Copy the last 8 bytes of the serial number that follows the length field
             int iTmplen = (int) MathsApi.AscToLong_Api(tempBuffer, 2);
             // The serial starts right after the 2-byte length field, so its last 8 bytes begin at
             // iTmplen + 2 - 8; for a length of 16 the serial fills bytes 2 to 17 and bytes 10 to
             // 17 are copied.
             ByteUtils.memcpy(out, 0, tempBuffer, iTmplen + 2 - 8, 8);
        } else {
          return 1;
        }
        return 0;
    }
	
	/**
	 * Void notification; with no handler registered the call is a no-op.
	 */
	public static void CEmvAdviceProc()
	{
		if(pcbfAdviceProc != null)
		{
			pcbfAdviceProc.onAdviceProc();
		}
	}
	
	public static int CEmvUpdateQPbocExData()
	{
		if(pcbfUpdateQPbocExData != null)
		{
			return pcbfUpdateQPbocExData.onUpdateQPbocExData();
		}
		Log.writeLog("CEmvUpdateQPbocExData -55");
		return -55;
	}
	
	/**
	 * Falls back to CEmvReadSN instead of -55, so without a handler the result is 0 with 8 serial
	 * bytes in pIFDSerial, or 1 when the read fails or pIFDSerial is null.
	 */
	public static int CEmvGetIFDSerialNum(byte[] pIFDSerial)
	{
		if(pcbfGetIFDSerialNum != null)
		{
			return pcbfGetIFDSerialNum.onGetIFDSerialNum(pIFDSerial);
		}
		return CEmvReadSN(pIFDSerial);
	}
	
	public static int CEmvGetEccSignAndAmt(byte[] pSignDateAndBalence,byte[] pSignCounter,byte[] pECCSign)
	{
		if(pcbfGetEccSignAndAmt != null)
		{
			return pcbfGetEccSignAndAmt.onGetEccSignAndAmt(pSignDateAndBalence, pSignCounter, pECCSign);
		}
		Log.writeLog("CEmvGetEccSignAndAmt -55");
		return -55;
	}
	
	public static int CEmvHandleBeforeGPO()
	{
		if(pcbfHandleBeforeGPO != null)
		{
			return pcbfHandleBeforeGPO.onHandleBeforeGPO();
		}
		Log.writeLog("CEmvHandleBeforeGPO -55");
		return -55;
	}
	
	public static int CEmvCardInQPSBinList(byte bIsQuickPass)
	{
		if(pcbfCardInQPSBinList != null)
		{
			return pcbfCardInQPSBinList.onCardInQPSBinList(bIsQuickPass);
		}
		Log.writeLog("CEmvCardInQPSBinList -55");
		return -55;
	}
	
	public static int CEmvSpecifyQPSHandle()
	{
		if(pcbfSpecifyQPSHandle != null)
		{
			return pcbfSpecifyQPSHandle.onSpecifyQPSHandle();
		}
		Log.writeLog("CEmvSpecifyQPSHandle -55");
		return -55;
	}
		
	/**
	 * Unlike the other entry points the card number arrives as a String, passed to the handler
	 * unchanged.
	 */
	public static int CEmvHandleAfterReadCardNo(String CardNo)
	{
		if(pcbfHandleAfterReadCardNo != null)
		{
			return pcbfHandleAfterReadCardNo.onHandleAfterReadCardNo(CardNo);
		}
		Log.writeLog("CEmvHandleAfterReadCardNo -55");
		return -55;
	}
}
