/*
 * Tagged element for the snore list: a base class carrying an int type, with DateItem holding a
 * header string under TYPE_DATE and InfoItem holding a RecordInfo under TYPE_INFO.
 */
package com.normevex.sleepbutler.model.snore;

import com.normevex.sleepbutler.model.sleep.RecordInfo;

public class SnoreItem {

    public static final int TYPE_DATE  = 0;
    public static final int TYPE_INFO  = 1;

    private final  int type;

    /**
     * Public, so a plain SnoreItem can carry any type value with neither date nor record.
     */
    public SnoreItem(int type) {
        this.type = type;
    }

    public int getType()
    {
        return type;
    }

    public static final class DateItem extends SnoreItem {
        private final String date;

        public DateItem(String date) {
            super(TYPE_DATE);
            this.date = date;
        }

        public String getDate() {
            return date;
        }
    }

    public static final class InfoItem extends SnoreItem {
        private final RecordInfo record;

        public InfoItem(RecordInfo record) {
            super(TYPE_INFO);
            this.record = record;
        }

        public RecordInfo getRecord() {
            return record;
        }
    }
}
