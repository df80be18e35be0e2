package com.google.ads.mediation;

import com.google.ads.AdRequest;

import java.util.Date;
import java.util.Set;

/**
 * Stand-in for the legacy Google ads SDK's mediation request (the SDK is not served): the
 * targeting a custom event is handed; each value is null when the request has none.
 */
public class MediationAdRequest {
    private final Date birthday;
    private final AdRequest.Gender gender;
    private final Set<String> keywords;

    public MediationAdRequest(Date birthday, AdRequest.Gender gender, Set<String> keywords) {
        this.birthday = birthday;
        this.gender = gender;
        this.keywords = keywords;
    }

    public Date getBirthday() {
        return birthday;
    }

    /** Whole years since the birthday, or null without one. */
    public Integer getAgeInYears() {
        if (birthday == null) {
            return null;
        }
        java.util.Calendar born = java.util.Calendar.getInstance();
        born.setTime(birthday);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int age = now.get(java.util.Calendar.YEAR) - born.get(java.util.Calendar.YEAR);
        if (now.get(java.util.Calendar.DAY_OF_YEAR) < born.get(java.util.Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    public AdRequest.Gender getGender() {
        return gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }
}
