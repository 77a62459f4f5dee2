// Stand-in for RoboBilling's BillingMode (billing service, not rebuilt).
package com.cperryinc.robobilling;

public enum BillingMode { GOOGLE }
