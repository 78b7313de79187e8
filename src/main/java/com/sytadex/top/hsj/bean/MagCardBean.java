/*
 * Mutable holder of one card-number string, filled after construction through setCardNo.
 */
package com.sytadex.top.hsj.bean;

/**
 * EventBus event: the card number a reader read.
 */
public class MagCardBean {

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
}
