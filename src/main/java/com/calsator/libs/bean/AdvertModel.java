package com.calsator.libs.bean;

import java.io.Serializable;

/**
 * An ad as the landing page and the download see it: its bean and report event, the download
 * address and the deep link (adUrl).
 */
public class AdvertModel implements Serializable {

    /**
     * Both must themselves be Serializable, because the whole model travels in an Intent extra.
     */
    public Serializable bean;
    public Serializable reportEvent;
    public String downloadUrl;
    public String adUrl;
}
