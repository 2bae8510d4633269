// Stand-in for the LoggingInterceptor library (com.ihsanbal.logging), which no registry serves: how much it logs.
package com.ihsanbal.logging;

public enum Level {
    NONE, BASIC, HEADERS, BODY
}
