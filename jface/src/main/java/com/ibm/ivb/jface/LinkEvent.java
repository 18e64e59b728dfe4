package com.ibm.ivb.jface;

import java.util.EventObject;

/**
 * An event one tool sends to the other tools of its frame (see Tool.fireLinkEvent).
 * Subclasses carry the data; the id and the two values are accepted for them but not kept.
 */
public class LinkEvent extends EventObject
{
  public LinkEvent(Tool source, int id, Object oldValue, Object newValue)
  {
    // Delivery is decided by the event's class name, so each kind of event needs its own subclass.
    super(source);
  }
}
