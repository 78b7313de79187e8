/*
 * Combines five callback interfaces so one object fills EmvCallBackImpl's simple registration.
 */
package com.melmerio.emvcb;

public interface IEmvSimpleCallBack extends IDispCardNo, IGetHolderPwd, IInputAmt, IVerifyCert, IWaitAppSelect
{
}
