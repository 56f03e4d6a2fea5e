/*
 * Plain mutable holder for one printer's id, type, name and MAC string; each getter returns what
 * its setter last stored, and the numbers start at 0 and the strings at null until set.
 */
package com.tormerix.define;

/** @brief 단말 프린터 한 대의 정보 (PrinterBinder.getPrinterInfo 가 돌려준다) */
public class PrinterInfo {
    private int id;
    private int type;
    private String name;
    private String mac;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
