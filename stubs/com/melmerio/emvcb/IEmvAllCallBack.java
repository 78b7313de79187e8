package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel's all-callbacks interface (emvcb/EmvCallBackImpl): one object for all 22 callbacks. */
public interface IEmvAllCallBack extends IWaitAppSelect, IGetUnknowTLV, IGetDateTime, IIoCtrl,
        IInputAmt, IVerifyCert, IVerifyPINOK, IGetHolderPwd, IReferProc,
        IGetAllAmt, IDispCardNo, IAppConfirmBeforeSelect, IReadAndHandleQPbocExData, IAccountTypeSelect,
        IAdviceProc, IUpdateQPbocExData, IGetIFDSerialNum, IGetEccSignAndAmt, IHandleBeforeGPO,
        ICardInQPSBinList, ISpecifyQPSHandle, IHandleAfterReadCardNo {
}
