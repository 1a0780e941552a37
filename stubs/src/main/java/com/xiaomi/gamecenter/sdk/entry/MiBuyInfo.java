/*
 * Stand-in for the billing service's order, which no registry here serves: it holds what the game
 * sets, for the stand-in's log.
 */
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfo {

    private String cpOrderId;
    private String productCode;
    private int count;

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public String toString() {
        return "order " + cpOrderId + ", product " + productCode + " x " + count;
    }
}
