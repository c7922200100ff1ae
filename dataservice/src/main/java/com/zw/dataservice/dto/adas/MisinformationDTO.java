/*
 * A mutable holder for one row of counts: three text fields naming whoever the row is about, a
 * text time label, an overall count and five more counts. Callers fill it through the setters and
 * read it back through the getters. equals and hashCode both walk the same ten fields in the same
 * order, treating two nulls as a match, so any two instances with equal fields compare equal and
 * hash alike. canEqual lets a subclass refuse equality with this base type, and toString prints
 * every field for logging.
 */
package com.zw.dataservice.dto.adas;

/**
 * @Description: 误报信息量
 */
public class MisinformationDTO {

    private String dealId;


    private String dealName;


    private String dealOrgName;

    /**
     * Kept as plain text and compared with String.equals, so two different spellings of the same
     * moment make two objects unequal.
     */
    private String time;


    /**
     * Boxed, so it can be null; equals treats null and 0 as different, and hashCode adds 43 for
     * null but 0 for a zero value.
     */
    private Integer number ;


    /**
     * Nothing here ties number to these five counts; any relation between them, such as a sum,
     * must be kept by whoever fills the object.
     */
    private Integer tiredNum ;


    private Integer distractionNum ;


    private Integer exceptionNum ;


    private Integer crashNum ;


    private Integer intenseDrivingNum;

    public String getDealId() {
        return this.dealId;
    }

    public String getDealName() {
        return this.dealName;
    }

    public String getDealOrgName() {
        return this.dealOrgName;
    }

    public String getTime() {
        return this.time;
    }

    /**
     * Returns the boxed value as stored; a caller that unboxes it into an int gets a
     * NullPointerException when it was never set.
     */
    public Integer getNumber() {
        return this.number;
    }

    public Integer getTiredNum() {
        return this.tiredNum;
    }

    public Integer getDistractionNum() {
        return this.distractionNum;
    }

    public Integer getExceptionNum() {
        return this.exceptionNum;
    }

    public Integer getCrashNum() {
        return this.crashNum;
    }

    public Integer getIntenseDrivingNum() {
        return this.intenseDrivingNum;
    }

    public void setDealId(final String dealId) {
        this.dealId = dealId;
    }

    public void setDealName(final String dealName) {
        this.dealName = dealName;
    }

    public void setDealOrgName(final String dealOrgName) {
        this.dealOrgName = dealOrgName;
    }

    public void setTime(final String time) {
        this.time = time;
    }

    /**
     * Stores any value, including null or a negative count, with no range check.
     */
    public void setNumber(final Integer number) {
        this.number = number;
    }

    public void setTiredNum(final Integer tiredNum) {
        this.tiredNum = tiredNum;
    }

    public void setDistractionNum(final Integer distractionNum) {
        this.distractionNum = distractionNum;
    }

    public void setExceptionNum(final Integer exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    public void setCrashNum(final Integer crashNum) {
        this.crashNum = crashNum;
    }

    public void setIntenseDrivingNum(final Integer intenseDrivingNum) {
        this.intenseDrivingNum = intenseDrivingNum;
    }

    @Override
    public boolean equals(final Object o) {
        // Same reference is equal at once, so no fields are compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof MisinformationDTO)) {
            return false;
        }
        final MisinformationDTO other = (MisinformationDTO) o;
        // Asks the other side too, so a subclass that overrides canEqual to reject this type gives
        // false in both directions and equals stays symmetric.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$dealId = this.getDealId();
        final Object other$dealId = other.getDealId();
        // Each labeled block follows one pattern: a break means the field matches (both null, or
        // equals returns true) and the check moves on to the next field.
        dealIdEqual: {
            if (this$dealId == null) {
                if (other$dealId == null) {
                    break dealIdEqual;
                }
            } else if (this$dealId.equals(other$dealId)) {
                break dealIdEqual;
            }
            // Reached only when exactly one side is null or the values differ, so the first
            // mismatching field ends the comparison.
            return false;
        }
        final Object this$dealName = this.getDealName();
        final Object other$dealName = other.getDealName();
        dealNameEqual: {
            if (this$dealName == null) {
                if (other$dealName == null) {
                    break dealNameEqual;
                }
            } else if (this$dealName.equals(other$dealName)) {
                break dealNameEqual;
            }
            return false;
        }
        final Object this$dealOrgName = this.getDealOrgName();
        final Object other$dealOrgName = other.getDealOrgName();
        dealOrgNameEqual: {
            if (this$dealOrgName == null) {
                if (other$dealOrgName == null) {
                    break dealOrgNameEqual;
                }
            } else if (this$dealOrgName.equals(other$dealOrgName)) {
                break dealOrgNameEqual;
            }
            return false;
        }
        final Object this$time = this.getTime();
        final Object other$time = other.getTime();
        timeEqual: {
            if (this$time == null) {
                if (other$time == null) {
                    break timeEqual;
                }
            } else if (this$time.equals(other$time)) {
                break timeEqual;
            }
            return false;
        }
        // Integer.equals compares values, not references, so two separately boxed 500s match here.
        final Object this$number = this.getNumber();
        final Object other$number = other.getNumber();
        numberEqual: {
            if (this$number == null) {
                if (other$number == null) {
                    break numberEqual;
                }
            } else if (this$number.equals(other$number)) {
                break numberEqual;
            }
            return false;
        }
        final Object this$tiredNum = this.getTiredNum();
        final Object other$tiredNum = other.getTiredNum();
        tiredNumEqual: {
            if (this$tiredNum == null) {
                if (other$tiredNum == null) {
                    break tiredNumEqual;
                }
            } else if (this$tiredNum.equals(other$tiredNum)) {
                break tiredNumEqual;
            }
            return false;
        }
        final Object this$distractionNum = this.getDistractionNum();
        final Object other$distractionNum = other.getDistractionNum();
        distractionNumEqual: {
            if (this$distractionNum == null) {
                if (other$distractionNum == null) {
                    break distractionNumEqual;
                }
            } else if (this$distractionNum.equals(other$distractionNum)) {
                break distractionNumEqual;
            }
            return false;
        }
        final Object this$exceptionNum = this.getExceptionNum();
        final Object other$exceptionNum = other.getExceptionNum();
        exceptionNumEqual: {
            if (this$exceptionNum == null) {
                if (other$exceptionNum == null) {
                    break exceptionNumEqual;
                }
            } else if (this$exceptionNum.equals(other$exceptionNum)) {
                break exceptionNumEqual;
            }
            return false;
        }
        final Object this$crashNum = this.getCrashNum();
        final Object other$crashNum = other.getCrashNum();
        crashNumEqual: {
            if (this$crashNum == null) {
                if (other$crashNum == null) {
                    break crashNumEqual;
                }
            } else if (this$crashNum.equals(other$crashNum)) {
                break crashNumEqual;
            }
            return false;
        }
        final Object this$intenseDrivingNum = this.getIntenseDrivingNum();
        final Object other$intenseDrivingNum = other.getIntenseDrivingNum();
        // The last field has no labeled block, because its result is the result of the whole
        // method: a match returns true and a mismatch falls to the final false.
        if (this$intenseDrivingNum == null) {
            if (other$intenseDrivingNum == null) {
                return true;
            }
        }
        else if (this$intenseDrivingNum.equals(other$intenseDrivingNum)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for this type and any subclass; a subclass that adds fields can override it to
     * return false for plain instances.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MisinformationDTO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and, for each field in declaration order, multiplies by 59 and adds the
        // field's hash, or 43 for null. With dealId and dealName both null, the first two steps
        // give 1*59+43=102 and then 102*59+43=6061.
        int result = 1;
        final Object $dealId = this.getDealId();
        // int overflow simply wraps around, which is harmless because only equal inputs need equal
        // hashes.
        result = result * 59 + (($dealId == null) ? 43 : $dealId.hashCode());
        final Object $dealName = this.getDealName();
        result = result * 59 + (($dealName == null) ? 43 : $dealName.hashCode());
        final Object $dealOrgName = this.getDealOrgName();
        result = result * 59 + (($dealOrgName == null) ? 43 : $dealOrgName.hashCode());
        final Object $time = this.getTime();
        result = result * 59 + (($time == null) ? 43 : $time.hashCode());
        final Object $number = this.getNumber();
        result = result * 59 + (($number == null) ? 43 : $number.hashCode());
        final Object $tiredNum = this.getTiredNum();
        result = result * 59 + (($tiredNum == null) ? 43 : $tiredNum.hashCode());
        final Object $distractionNum = this.getDistractionNum();
        result = result * 59 + (($distractionNum == null) ? 43 : $distractionNum.hashCode());
        final Object $exceptionNum = this.getExceptionNum();
        result = result * 59 + (($exceptionNum == null) ? 43 : $exceptionNum.hashCode());
        final Object $crashNum = this.getCrashNum();
        result = result * 59 + (($crashNum == null) ? 43 : $crashNum.hashCode());
        final Object $intenseDrivingNum = this.getIntenseDrivingNum();
        // Uses the same fields as equals, so equal objects always get equal hashes; a field added
        // to one method but not the other would break hash-based collections.
        result = result * 59 + (($intenseDrivingNum == null) ? 43 : $intenseDrivingNum.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Reads every field through its getter; string concatenation prints unset fields as the
        // text null, so an empty object still prints all ten names.
        return "MisinformationDTO(dealId=" + this.getDealId() + ", dealName=" + this.getDealName() + ", dealOrgName=" + this.getDealOrgName() + ", time=" + this.getTime() + ", number=" + this.getNumber() + ", tiredNum=" + this.getTiredNum() + ", distractionNum=" + this.getDistractionNum() + ", exceptionNum=" + this.getExceptionNum() + ", crashNum=" + this.getCrashNum() + ", intenseDrivingNum=" + this.getIntenseDrivingNum() + ")";
    }
}
