/*
 * Holds a player's profile as eleven String fields with plain getters and setters and a toString
 * that lists all eleven. Each field starts as an empty string, so a fresh profile returns "" from
 * every getter rather than null; a setter given null does store null, and the getter then returns
 * null.
 */
package com.rendanix.studio.cricket.model;

public class ProfileModel {
    private String profSummary = "";
    /**
     * The age is stored as text beside dob, with no link between the two: setting one never
     * updates the other.
     */
    private String age = "";
    private String country = "";
    private String dob = "";
    private String fullName = "";
    /**
     * iconPath and imgPath are separate fields, and each is returned exactly as it was set.
     */
    private String iconPath = "";
    private String imgPath = "";
    private String placeOfBirth = "";
    private String batting = "";
    private String role = "";
    private String bolling = "";

    public String getProfSummary() {
        return profSummary;
    }

    public void setProfSummary(String profSummary) {
        this.profSummary = profSummary;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public void setPlaceOfBirth(String placeOfBirth) {
        this.placeOfBirth = placeOfBirth;
    }

    public String getBatting() {
        return batting;
    }

    public void setBatting(String batting) {
        this.batting = batting;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getBolling() {
        return bolling;
    }

    public void setBolling(String bolling) {
        this.bolling = bolling;
    }

    @Override
    public String toString() {
        // Prints the fields in declaration order, each in single quotes, so an unset field shows
        // as '' while one set to null shows as 'null'.
        return "ProfileModel{" +
                "profSummary='" + profSummary + '\'' +
                ", age='" + age + '\'' +
                ", country='" + country + '\'' +
                ", dob='" + dob + '\'' +
                ", fullName='" + fullName + '\'' +
                ", iconPath='" + iconPath + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", placeOfBirth='" + placeOfBirth + '\'' +
                ", batting='" + batting + '\'' +
                ", role='" + role + '\'' +
                ", bolling='" + bolling + '\'' +
                '}';
    }
}
