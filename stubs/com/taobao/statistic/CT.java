// Stand-in for the user-tracking SDK (com.taobao.statistic): kinds of control a click is on.
package com.taobao.statistic;

public enum CT {
    Button
}
