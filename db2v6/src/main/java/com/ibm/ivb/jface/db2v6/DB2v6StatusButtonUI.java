package com.ibm.ivb.jface.db2v6;

import com.ibm.ivb.jface.basic.BasicStatusButtonUI;

/**
 * DB2v6 implementation of {@link com.ibm.ivb.jface.basic.BasicStatusButtonUI}.
 */
public class DB2v6StatusButtonUI extends BasicStatusButtonUI
{
  private static final String kCBIBMCopyright = "(c) Copyright IBM Corporation 1998";


/**
 * Create a DB2v6 status button UI
 */  
public DB2v6StatusButtonUI()
{
}

}
