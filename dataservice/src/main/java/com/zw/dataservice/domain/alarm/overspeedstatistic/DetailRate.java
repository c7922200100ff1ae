/*
 * Carries nine nullable Integer values with plain getters and setters and gives them value
 * semantics. Two instances are equal, hash alike and print alike when all nine values match, with
 * null matching only null. hashCode reads the same mutable fields that the setters write, so an
 * instance must not be changed while it is a key in a hashed collection.
 */
package com.zw.dataservice.domain.alarm.overspeedstatistic;

/**
 * No constructor is declared, so the implicit one leaves every field null until a setter runs.
 */
public class DetailRate {

    /**
     * Each field takes part in equals, hashCode and toString, so a field added here has to be
     * added to all three, or equals and hashCode can disagree.
     */
    private Integer cntP20T5;
    private Integer cntP20T10;
    private Integer cntP20Tmax;
    private Integer cntP50T5;
    private Integer cntP50T10;
    private Integer cntP50Tmax;
    private Integer cntPmax5;
    private Integer cntPmax10;
    private Integer cntPmaxTmax;

    public Integer getCntP20T5() {
        return cntP20T5;
    }

    public Integer getCntP20T10() {
        return cntP20T10;
    }

    public Integer getCntP20Tmax() {
        return cntP20Tmax;
    }

    public Integer getCntP50T5() {
        return cntP50T5;
    }

    public Integer getCntP50T10() {
        return cntP50T10;
    }

    public Integer getCntP50Tmax() {
        return cntP50Tmax;
    }

    public Integer getCntPmax5() {
        return cntPmax5;
    }

    public Integer getCntPmax10() {
        return cntPmax10;
    }

    public Integer getCntPmaxTmax() {
        return cntPmaxTmax;
    }

    public void setCntP20T5(Integer cntP20T5) {
        this.cntP20T5 = cntP20T5;
    }

    public void setCntP20T10(Integer cntP20T10) {
        this.cntP20T10 = cntP20T10;
    }

    public void setCntP20Tmax(Integer cntP20Tmax) {
        this.cntP20Tmax = cntP20Tmax;
    }

    public void setCntP50T5(Integer cntP50T5) {
        this.cntP50T5 = cntP50T5;
    }

    public void setCntP50T10(Integer cntP50T10) {
        this.cntP50T10 = cntP50T10;
    }

    public void setCntP50Tmax(Integer cntP50Tmax) {
        this.cntP50Tmax = cntP50Tmax;
    }

    public void setCntPmax5(Integer cntPmax5) {
        this.cntPmax5 = cntPmax5;
    }

    public void setCntPmax10(Integer cntPmax10) {
        this.cntPmax10 = cntPmax10;
    }

    public void setCntPmaxTmax(Integer cntPmaxTmax) {
        this.cntPmaxTmax = cntPmaxTmax;
    }

    /**
     * Compares the fields one by one in declaration order and returns false at the first mismatch.
     * A pair matches when both are null or when Integer.equals accepts them, so two distinct
     * Integer objects holding 5 still match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof is false for null, so equals(null) returns false here without touching any
        // field.
        if (!(o instanceof DetailRate)) return false;
        final DetailRate other = (DetailRate) o;
        // Lets the other object refuse the comparison: a subclass that overrides canEqual to
        // require its own type rejects a plain DetailRate, so a.equals(b) and b.equals(a) give the
        // same answer.
        if (!other.canEqual((Object) this)) return false;
        final Object this$cntP20T5 = this.getCntP20T5();
        final Object other$cntP20T5 = other.getCntP20T5();
        // If this side is null, the pair matches only when the other side is null too; otherwise
        // Integer.equals decides, and it returns false for a null argument.
        if (this$cntP20T5 == null ? other$cntP20T5 != null : !this$cntP20T5.equals(other$cntP20T5)) return false;
        final Object this$cntP20T10 = this.getCntP20T10();
        final Object other$cntP20T10 = other.getCntP20T10();
        if (this$cntP20T10 == null ? other$cntP20T10 != null : !this$cntP20T10.equals(other$cntP20T10)) return false;
        final Object this$cntP20Tmax = this.getCntP20Tmax();
        final Object other$cntP20Tmax = other.getCntP20Tmax();
        if (this$cntP20Tmax == null ? other$cntP20Tmax != null : !this$cntP20Tmax.equals(other$cntP20Tmax))
            return false;
        final Object this$cntP50T5 = this.getCntP50T5();
        final Object other$cntP50T5 = other.getCntP50T5();
        if (this$cntP50T5 == null ? other$cntP50T5 != null : !this$cntP50T5.equals(other$cntP50T5)) return false;
        final Object this$cntP50T10 = this.getCntP50T10();
        final Object other$cntP50T10 = other.getCntP50T10();
        if (this$cntP50T10 == null ? other$cntP50T10 != null : !this$cntP50T10.equals(other$cntP50T10)) return false;
        final Object this$cntP50Tmax = this.getCntP50Tmax();
        final Object other$cntP50Tmax = other.getCntP50Tmax();
        if (this$cntP50Tmax == null ? other$cntP50Tmax != null : !this$cntP50Tmax.equals(other$cntP50Tmax))
            return false;
        final Object this$cntPmax5 = this.getCntPmax5();
        final Object other$cntPmax5 = other.getCntPmax5();
        if (this$cntPmax5 == null ? other$cntPmax5 != null : !this$cntPmax5.equals(other$cntPmax5)) return false;
        final Object this$cntPmax10 = this.getCntPmax10();
        final Object other$cntPmax10 = other.getCntPmax10();
        if (this$cntPmax10 == null ? other$cntPmax10 != null : !this$cntPmax10.equals(other$cntPmax10)) return false;
        final Object this$cntPmaxTmax = this.getCntPmaxTmax();
        final Object other$cntPmaxTmax = other.getCntPmaxTmax();
        if (this$cntPmaxTmax == null ? other$cntPmaxTmax != null : !this$cntPmaxTmax.equals(other$cntPmaxTmax))
            return false;
        return true;
    }

    /**
     * Accepts DetailRate and any subclass; only an override in a subclass can narrow it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof DetailRate;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals: the running result is multiplied by 59 and
        // the field's hash is added, with 43 added for a null, so equal objects get equal hashes.
        // Integer hashes to its own value, so cntP20T5 = 5 and cntP20T10 = null give 1*59+5 = 64,
        // then 64*59+43 = 3819; int overflow simply wraps.
        final int PRIME = 59;
        int result = 1;
        final Object $cntP20T5 = this.getCntP20T5();
        result = result * PRIME + ($cntP20T5 == null ? 43 : $cntP20T5.hashCode());
        final Object $cntP20T10 = this.getCntP20T10();
        result = result * PRIME + ($cntP20T10 == null ? 43 : $cntP20T10.hashCode());
        final Object $cntP20Tmax = this.getCntP20Tmax();
        result = result * PRIME + ($cntP20Tmax == null ? 43 : $cntP20Tmax.hashCode());
        final Object $cntP50T5 = this.getCntP50T5();
        result = result * PRIME + ($cntP50T5 == null ? 43 : $cntP50T5.hashCode());
        final Object $cntP50T10 = this.getCntP50T10();
        result = result * PRIME + ($cntP50T10 == null ? 43 : $cntP50T10.hashCode());
        final Object $cntP50Tmax = this.getCntP50Tmax();
        result = result * PRIME + ($cntP50Tmax == null ? 43 : $cntP50Tmax.hashCode());
        final Object $cntPmax5 = this.getCntPmax5();
        result = result * PRIME + ($cntPmax5 == null ? 43 : $cntPmax5.hashCode());
        final Object $cntPmax10 = this.getCntPmax10();
        result = result * PRIME + ($cntPmax10 == null ? 43 : $cntPmax10.hashCode());
        final Object $cntPmaxTmax = this.getCntPmaxTmax();
        result = result * PRIME + ($cntPmaxTmax == null ? 43 : $cntPmaxTmax.hashCode());
        return result;
    }

    /**
     * Reads each value through its getter, and an unset field prints as null, as in
     * DetailRate(cntP20T5=null, cntP20T10=3, ...).
     */
    public String toString() {
        return "DetailRate(cntP20T5=" + this.getCntP20T5() + ", cntP20T10=" + this.getCntP20T10() + ", cntP20Tmax=" + this.getCntP20Tmax() + ", cntP50T5=" + this.getCntP50T5() + ", cntP50T10=" + this.getCntP50T10() + ", cntP50Tmax=" + this.getCntP50Tmax() + ", cntPmax5=" + this.getCntPmax5() + ", cntPmax10=" + this.getCntPmax10() + ", cntPmaxTmax=" + this.getCntPmaxTmax() + ")";
    }
}
