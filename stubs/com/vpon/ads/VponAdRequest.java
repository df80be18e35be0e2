package com.vpon.ads;

import java.util.Date;
import java.util.Set;

/**
 * Stand-in for the Vpon ads SDK's ad request (the SDK is not served): the targeting a request
 * carries.
 */
public class VponAdRequest {
    public enum Gender {
        UNKNOWN, MALE, FEMALE
    }

    private Date birthday;
    private int age = -1;
    private Set<String> keywords;
    private Gender gender = Gender.UNKNOWN;

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setKeywords(Set<String> keywords) {
        this.keywords = keywords;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}
