/*
 * Holds four strings set together by the four-argument constructor, plus yinpinName set on its
 * own, and is Serializable so instances can be stored or passed whole; the natural ordering looks
 * at nm alone.
 */
package com.briririo.smarthome.business.login.bean;

import java.io.Serializable;

public class CountryInfo implements Serializable, Comparable<CountryInfo>
{
    private String id;
    private String cd;
    private String st;
    private String nm;
    private String yinpinName;

    public CountryInfo()
    {

    }

    public CountryInfo(String id, String cd, String st, String nm)
    {
        this.id = id;
        this.cd = cd;
        this.st = st;
        this.nm = nm;
    }

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getCd()
    {
        return cd;
    }

    public void setCd(String cd)
    {
        this.cd = cd;
    }

    public String getSt()
    {
        return st;
    }

    public void setSt(String st)
    {
        this.st = st;
    }

    public String getNm()
    {
        return nm;
    }

    public void setNm(String nm)
    {
        this.nm = nm;
    }

    public void setYinpinName(String name){
        this.yinpinName = name;
    }

    public String getYinpinName(){
        return yinpinName;
    }

    /**
     * Uses String.compareTo on nm, which is case-sensitive and goes by character code, so "Zed"
     * sorts before "alpha". A null nm on either side throws NullPointerException.
     */
    @Override
    public int compareTo(CountryInfo s)
    {
        return this.getNm().compareTo(s.getNm());
    }
}
