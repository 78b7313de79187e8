package com.melmerio.emvcb;

/** Stand-in for the A90 EMV kernel callback ICardInQPSBinList (emvcb/EmvCallBackImpl). */
public interface ICardInQPSBinList {
    int onCardInQPSBinList(byte bIsQuickPass);
}
