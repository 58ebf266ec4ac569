/*
 * Stand-in for the vendor's oxygen concentrator (serials A201…), which can't be had here: a plain
 * device that answers the text commands of model/breath/OxygenBluetooth ("device_status$",
 * "treat,on$", "flow,2.5$", "timer,30$", "disinfect,10$"). It answers in frames whose payload is
 * '$' and then the '$'-ended messages the app parses ("device_status:run", "treat,on", "flow,2.5",
 * "timer,30", "disinfect,10", and every second while on "R,<mode>,<O2 %>,<flow>,<minutes on>").
 * The timer switches it off when it runs out; disinfection counts down by the minute.
 */
package device;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

public class OxygenConcentrator extends Peripheral {

    private static final float MIN_FLOW = 1, MAX_FLOW = 5;
    private static final int MAX_TIMER = 1440, MAX_DISINFECT = 90;
    private static final int CONCENTRATION = 93;

    private boolean mOn = false;
    private float mFlow = 2;
    private int mTimer = 0;
    private int mDisinfect = 0;
    private int mSecondsOn = 0;
    private int mSecondsDisinfecting = 0;

    public OxygenConcentrator(String serial) {
        super(serial);
        clock("oxygen").scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
    }

    public synchronized float getFlow() {
        return mFlow;
    }

    public synchronized int getTimer() {
        return mTimer;
    }

    public synchronized int getDisinfect() {
        return mDisinfect;
    }

    @Override
    protected synchronized void onWrite(byte[] value) {
        StringBuilder answer = new StringBuilder();
        for (String message : new String(value, StandardCharsets.UTF_8).split("\\$")) {
            String[] parts = message.split(",", 2);
            try {
                switch (parts[0]) {
                    case "device_status":
                        answer.append("device_status:").append(mOn ? "run" : "stop").append('$')
                                .append("flow,").append(format(mFlow)).append('$')
                                .append("timer,").append(mTimer).append('$')
                                .append("disinfect,").append(mDisinfect).append('$');
                        break;
                    case "treat":
                        switchOn("on".equals(parts[1]));
                        answer.append("treat,").append(mOn ? "on" : "off").append('$');
                        break;
                    case "flow":
                        float flow = Float.parseFloat(parts[1]);
                        // Only whole and half litres from 1 to 5 are taken.
                        if (flow >= MIN_FLOW && flow <= MAX_FLOW && flow * 2 == Math.round(flow * 2)) {
                            mFlow = flow;
                        }
                        answer.append("flow,").append(format(mFlow)).append('$');
                        break;
                    case "timer":
                        int timer = Integer.parseInt(parts[1]);
                        if (timer >= 0 && timer <= MAX_TIMER) {
                            mTimer = timer;
                        }
                        answer.append("timer,").append(mTimer).append('$');
                        break;
                    case "disinfect":
                        int disinfect = Integer.parseInt(parts[1]);
                        if (disinfect >= 0 && disinfect <= MAX_DISINFECT) {
                            mDisinfect = disinfect;
                            mSecondsDisinfecting = 0;
                        }
                        answer.append("disinfect,").append(mDisinfect).append('$');
                        break;
                    default:
                        break;
                }
            } catch (RuntimeException e) {
                // A malformed message is dropped, as the panel would.
            }
        }
        if (answer.length() > 0) {
            sendText(answer.toString());
        }
    }

    private void switchOn(boolean on) {
        if (on && !mOn) {
            mSecondsOn = 0;
        }
        mOn = on;
    }

    /**
     * Every second: the reading while on, the timer and the disinfection by the minute.
     */
    private synchronized void tick() {
        StringBuilder answer = new StringBuilder();
        if (mOn) {
            mSecondsOn++;
            answer.append("R,A,").append(CONCENTRATION).append(',').append(format(mFlow)).append(',')
                    .append(mSecondsOn / 60).append('$');
            if (mTimer > 0 && mSecondsOn % 60 == 0) {
                mTimer--;
                answer.append("timer,").append(mTimer).append('$');
                if (mTimer == 0) {
                    mOn = false;
                    answer.append("treat,off$");
                }
            }
        }
        if (mDisinfect > 0 && ++mSecondsDisinfecting % 60 == 0) {
            mDisinfect--;
            answer.append("disinfect,").append(mDisinfect).append('$');
        }
        if (answer.length() > 0) {
            sendText(answer.toString());
        }
    }

    private void sendText(String messages) {
        send(frame('$', messages.getBytes(StandardCharsets.US_ASCII)));
    }

    private static String format(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
