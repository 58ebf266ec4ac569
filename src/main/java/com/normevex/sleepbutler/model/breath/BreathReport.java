/*
 * Gson-mapped body of a breath report, holding the events list, the detail summary and the Except
 * entries, each under a JSON key that differs from its field name. Except carries a numeric type
 * meant to match one of its four TYPE_ constants, plus free text fields. Both classes implement
 * Serializable.
 */
package com.normevex.sleepbutler.model.breath;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BreathReport implements Serializable {

    @SerializedName("cureEvent")
    private List<BreathEvent> events;

    @SerializedName("useDetail")
    private BreathReportDetail detail;

    @SerializedName("except")
    private List<Except> excepts;

    /**
     * Getters return what Gson set; a key missing from the JSON leaves the field null.
     */
    public List<BreathEvent> getEvents() {
        return events;
    }

    public void setEvents(List<BreathEvent> events) {
        this.events = events;
    }

    public BreathReportDetail getDetail() {
        return detail;
    }

    public void setDetail(BreathReportDetail detail) {
        this.detail = detail;
    }

    public List<Except> getExcepts() {
        return excepts;
    }

    public void setExcepts(List<Except> excepts) {
        this.excepts = excepts;
    }

    /**
     * One entry of the excepts list; type selects among the TYPE_ constants, and the four strings
     * are read by Gson under their own field names.
     */
    public static class Except implements Serializable {
        public static final int TYPE_LEAK = 1;
        public static final int TYPE_AHI = 2;
        public static final int TYPE_PRESSURE = 3;
        public static final int TYPE_P95 = 4;

        /**
         * The JSON key exceptName holds an int that is mapped into type; a value outside 1 to 4
         * matches none of the constants.
         */
        @SerializedName("exceptName")
        private int type;
        private String data;
        private String consult;
        private String explain;
        private String improve;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public String getConsult() {
            return consult;
        }

        public void setConsult(String consult) {
            this.consult = consult;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getImprove() {
            return improve;
        }

        public void setImprove(String improve) {
            this.improve = improve;
        }

        /**
         * Prints all five fields for logging.
         */
        @Override
        public String toString() {
            return "Except{" +
                    "type=" + type +
                    ", data='" + data + '\'' +
                    ", consult='" + consult + '\'' +
                    ", explain='" + explain + '\'' +
                    ", improve='" + improve + '\'' +
                    '}';
        }
    }
}
