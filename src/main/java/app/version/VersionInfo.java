package app.version;

import java.io.Serializable;

/**
 * One tracked event as the tracker queues, stores and uploads it: event id (EN), event name (MN),
 * event time (ET), the flags it is sent with (NT), app version code (VC) and name (VN), channel (CI) and the
 * event's values (EV, deflated JSON in Base64).
 */
public class VersionInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int en;
    public String mn;
    public long et;
    public int nt;
    public int vc;
    public String vn;
    public String ci;
    public String ev;

    public int getEN() {
        return en;
    }

    public void setEN(int en) {
        this.en = en;
    }

    public String getMN() {
        return mn;
    }

    public void setMN(String mn) {
        this.mn = mn;
    }

    public long getET() {
        return et;
    }

    public void setET(long et) {
        this.et = et;
    }

    public int getNT() {
        return nt;
    }

    public void setNT(int nt) {
        this.nt = nt;
    }

    public int getVC() {
        return vc;
    }

    public void setVC(int vc) {
        this.vc = vc;
    }

    public String getVN() {
        return vn;
    }

    public void setVN(String vn) {
        this.vn = vn;
    }

    public String getCI() {
        return ci;
    }

    public void setCI(String ci) {
        this.ci = ci;
    }

    public String getEV() {
        return ev;
    }

    public void setEV(String ev) {
        this.ev = ev;
    }
}
