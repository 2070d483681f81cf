// Stand-in for New Relic's agent (not served): the marker interface that instrumented classes implement.
package com.newrelic.agent.android.api.v2;

public interface TraceFieldInterface {
}
