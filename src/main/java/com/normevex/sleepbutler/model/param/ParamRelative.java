/*
 * Two-item constraints that keep one parameter item (the one at id) within a bound set by another
 * item (at relativeId), clamping values in place. A ParamRelator supplies items by id and is told
 * about items changed as a side effect. relate() is passed the item that just changed. If that
 * item is the constrained one, it is clamped and the call returns whether it moved. If it is the
 * reference item, the constrained item is clamped and reported through notifyRelated.
 * getParamLimit turns the same rule into a ParamLimit for the constrained id, and returns null for
 * any other id.
 */
package com.normevex.sleepbutler.model.param;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class ParamRelative {

    /**
     * The item this relative clamps; every subclass changes this item's value.
     */
    protected final int id;
    /**
     * The item whose value sets the bound; it is only read, except by SumParamRelative when a
     * minimum forces both items to move.
     */
    protected final int relativeId;

    public ParamRelative(int id, int relativeId) {
        this.id = id;
        this.relativeId = relativeId;
    }

    /**
     * Returns true only when paramItem itself was clamped. A change to another item is reported
     * through relator.notifyRelated instead, so the return value is false.
     */
    public abstract boolean relate(ParamRelator relator, ParamItem paramItem);

    public abstract ParamLimit getParamLimit(ParamRelator relator, int paramId);

    /**
     * Caps paramItem at relative minus difference, and equality is allowed. Example: relative 10,
     * difference 2, value 9 gives 9+2=11>10, so the value becomes 8.
     */
    protected boolean lessThan(ParamItem paramItem, ParamItem relativeParamItem, int difference) {
        if (paramItem.getValue() + difference > relativeParamItem.getValue()) {
            paramItem.setValue(relativeParamItem.getValue() - difference);
            return true;
        }
        return false;
    }

    protected boolean lessThan(ParamItem paramItem, float max) {
        if (paramItem.getValue() > max) {
            paramItem.setValue(max);
            return true;
        }
        return false;
    }

    /**
     * Keeps paramItem plus relativeParamItem at or below sum by lowering paramItem to sum minus
     * the other value. Only the comparison is rounded, not the stored value.
     */
    protected boolean sumThan(ParamItem paramItem, ParamItem relativeParamItem, float sum) {
        // Rounding the float total to one decimal, half up, stops tiny float error in later digits
        // from counting as exceeding sum.
        if (round(paramItem.getValue() + relativeParamItem.getValue()) > sum) {
            paramItem.setValue(sum - relativeParamItem.getValue());
            return true;
        }
        return false;
    }

    /**
     * Raises paramItem to at least relative plus difference. Example: relative 5, difference 1,
     * value 4 gives 4<6, so the value becomes 6.
     */
    protected boolean greaterThan(ParamItem paramItem, ParamItem relativeParamItem, int difference) {
        if (paramItem.getValue() < relativeParamItem.getValue() + difference) {
            paramItem.setValue(relativeParamItem.getValue() + difference);
            return true;
        }
        return false;
    }

    private float round(float value) {
        BigDecimal b = new BigDecimal(value);
        return b.setScale(1, RoundingMode.HALF_UP).floatValue();
    }

    /**
     * The cap on id plus relativeId is the live value of a third item, sumId, rather than a
     * constant.
     */
    public static final class SumParamRelative extends ParamRelative {

        private final int sumId;

        public SumParamRelative(int id, int relativeId, int sumId) {
            super(id, relativeId);
            this.sumId = sumId;
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            // When the total itself changes, id is lowered first. If that takes it under its min,
            // it is held at min and relativeId is lowered instead. Example: total 10, relative 8,
            // current 5, min 4 gives current 2, then 4, and relative drops to 6. The relative item
            // is notified before the current one.
            if (paramItem.getId() == sumId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                ParamItem currentParamItem = relator.getParam(id);
                if (sumThan(currentParamItem, relativeParamItem, paramItem.getValue())) {
                    if (currentParamItem.getValue() < currentParamItem.min) {
                        currentParamItem.setValue(currentParamItem.min);
                        if (sumThan(relativeParamItem, currentParamItem, paramItem.getValue())) {
                            relator.notifyRelated(relativeParamItem);
                        }
                    }
                    relator.notifyRelated(currentParamItem);
                }
            } else if (paramItem.getId() == id) {
                // The return value reports only whether id was clamped; the total item is never
                // changed here.
                return sumThan(paramItem, relator.getParam(relativeId), relator.getParam(sumId).getValue());
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                ParamItem sumParamItem = relator.getParam(sumId);
                if (sumThan(currentParamItem, paramItem, sumParamItem.getValue())) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                ParamItem sumParamItem = relator.getParam(sumId);
                // Bound for id is the current total minus the current relative value.
                return new ParamLimit.GreaterParamLimit(sumParamItem.getValue() - relativeParamItem.getValue());
            }
            return null;
        }
    }

    /**
     * Same sum rule as SumParamRelative, but the total is a constant fixed at construction.
     */
    public static final class SumRelative extends ParamRelative {

        private final int sum;

        public SumRelative(int id, int relativeId, int sum) {
            super(id, relativeId);
            this.sum = sum;
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            if (paramItem.getId() == id) {
                return sumThan(paramItem, relator.getParam(relativeId), sum);
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                if (sumThan(currentParamItem, paramItem, sum)) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return new ParamLimit.GreaterParamLimit(sum - relativeParamItem.getValue());
            }
            return null;
        }
    }

    public static final class LessRelative extends ParamRelative {

        private int difference;

        public LessRelative(int id, int relativeId) {
            super(id, relativeId);
            this.difference = 0;
        }

        /**
         * difference makes the rule id ≤ relative − difference; the two-argument constructor uses
         * 0.
         */
        public LessRelative(int id, int relativeId, int difference) {
            super(id, relativeId);
            this.difference = difference;
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            if (paramItem.getId() == id) {
                return lessThan(paramItem, relator.getParam(relativeId), difference);
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                if (lessThan(currentParamItem, paramItem, difference)) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                // The bound passed is relative minus difference, the same cap lessThan enforces.
                return new ParamLimit.GreaterParamLimit(relativeParamItem.getValue() - difference);
            }
            return null;
        }
    }

    public static final class GreaterRelative extends ParamRelative {

        private final int difference;

        /**
         * The first argument is the reference item and the second the constrained one, the reverse
         * of the superclass order. The rule is id ≥ relative + difference.
         */
        public GreaterRelative(int relativeId, int id) {
            this(relativeId, id, 0);
        }

        public GreaterRelative(int relativeId, int id, int difference) {
            super(id, relativeId);
            this.difference = difference;
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            if (paramItem.getId() == id) {
                return greaterThan(paramItem, relator.getParam(relativeId), difference);
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                if (greaterThan(currentParamItem, paramItem, difference)) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return new ParamLimit.LessParamLimit(relativeParamItem.getValue() + difference);
            }
            return null;
        }
    }

    public static final class RiseTimeRelative extends ParamRelative {

        public RiseTimeRelative(int relativeId) {
            // The constrained id is fixed at 20; only the reference item is chosen by the caller.
            super(20, relativeId);
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            if (paramItem.getId() == id) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return lessThan(paramItem, getLimit(relativeParamItem.getValue()));
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                if (lessThan(currentParamItem, getLimit(paramItem.getValue()))) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return new ParamLimit.GreaterParamLimit(getLimit(relativeParamItem.getValue()));
            }
            return null;
        }

        /**
         * Step table checked from the top down, so the first threshold reached wins. For example
         * 1.25 fails 1.4 and 1.3, passes 1.2 and gives 800. Anything below 0.4, including
         * negatives, gives 200.
         */
        private float getLimit(float preThick) {
            if (preThick >= 1.4f) {
                return 900;
            } else if (preThick >= 1.3f) {
                return 850;
            } else if (preThick >= 1.2f) {
                return 800;
            } else if (preThick >= 1.1f) {
                return 750;
            } else if (preThick >= 1.0f) {
                return 650;
            } else if (preThick >= 0.9f) {
                return 600;
            } else if (preThick >= 0.8f) {
                return 550;
            } else if (preThick >= 0.7f) {
                return 450;
            } else if (preThick >= 0.6f) {
                return 400;
            } else if (preThick >= 0.5f) {
                return 350;
            } else if (preThick >= 0.4f) {
                return 250;
            } else {
                return 200;
            }
        }
    }

    public static final class RespiratoryRateRelative extends ParamRelative {

        public RespiratoryRateRelative(int id) {
            // The reference id is fixed at 18, and the constrained id is supplied.
            super(id, 18);
        }

        @Override
        public boolean relate(ParamRelator relator, ParamItem paramItem) {
            if (paramItem.getId() == id) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return lessThan(paramItem, getLimit(relativeParamItem.getValue()));
            } else if (paramItem.getId() == relativeId) {
                ParamItem currentParamItem = relator.getParam(id);
                if (lessThan(currentParamItem, getLimit(paramItem.getValue()))) {
                    relator.notifyRelated(currentParamItem);
                }
            }
            return false;
        }

        @Override
        public ParamLimit getParamLimit(ParamRelator relator, int paramId) {
            if (id == paramId) {
                ParamItem relativeParamItem = relator.getParam(relativeId);
                return new ParamLimit.GreaterParamLimit(getLimit(relativeParamItem.getValue()));
            }
            return null;
        }

        private float getLimit(float preThick) {
            // The cap is 400 divided by the value, cut to one decimal by truncation rather than
            // rounding. Example: 1.5 gives 266.67, then 266, then 26.6. A value of 0 gives
            // infinity, which the int cast turns into Integer.MAX_VALUE.
            return ((int) (400f / preThick)) / 10f;
        }
    }
}
