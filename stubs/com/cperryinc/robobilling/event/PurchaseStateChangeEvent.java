// Stand-in for RoboBilling's PurchaseStateChangeEvent (billing service, not rebuilt).
package com.cperryinc.robobilling.event;

public class PurchaseStateChangeEvent {
}
