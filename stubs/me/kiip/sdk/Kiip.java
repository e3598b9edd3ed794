// Stand-in for the Kiip rewards service, an ad service that is not rebuilt here: saving a moment
// only records it, and no reward is shown.
package me.kiip.sdk;

public class Kiip {

    private static final Kiip INSTANCE = new Kiip();

    private String lastMoment;

    public static Kiip getInstance() {
        return INSTANCE;
    }

    public void saveMoment(String momentId) {
        lastMoment = momentId;
    }

    public String getLastMoment() {
        return lastMoment;
    }
}
