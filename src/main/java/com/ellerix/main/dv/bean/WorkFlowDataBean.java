/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.ellerix.main.dv.bean;

public class WorkFlowDataBean {

}
