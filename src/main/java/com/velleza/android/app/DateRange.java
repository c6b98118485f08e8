/*
 * An immutable value that is made only through its Builder. Each Builder setter stores one Long,
 * build copies all three into final fields, and the getters return them unchanged.
 */
package com.velleza.android.app;

/**
 * What the date picker opens on: the date shown first, optional bounds (null leaves that side
 * open).
 */
public class DateRange
{
    private final Long date;
    private final Long startDate;
    private final Long endDate;

    /**
     * Copies the builder's values at build time, so later setter calls on the same builder change
     * only ranges built afterwards.
     */
    private DateRange(Builder builder) {
        this.date = builder.date;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Long getDate() {
        return date;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    /** No caller sets a title, so the picker shows none. */
    public String getName() {
        return null;
    }

    /**
     * Every field starts null, so an unset date or bound stays null in the built range.
     */
    public static class Builder
    {
        private Long date;
        private Long startDate;
        private Long endDate;

        public Builder setDate(Long date) {
            this.date = date;
            return this;
        }

        public Builder setDefaultStart(Long startDate) {
            this.startDate = startDate;
            return this;
        }

        public Builder setDefaultEnd(Long endDate) {
            this.endDate = endDate;
            return this;
        }

        public DateRange build() {
            return new DateRange(this);
        }
    }
}
