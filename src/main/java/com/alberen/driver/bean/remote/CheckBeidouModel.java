/*
 * Wraps one boolean, pvg, read through the isPvg form of accessor; it reads false until it is set.
 */
package com.alberen.driver.bean.remote;

public class CheckBeidouModel {

    private boolean pvg;

    public boolean isPvg() {
        return pvg;
    }

    public void setPvg(boolean pvg) {
        this.pvg = pvg;
    }
}
