package com.lorsaza.gphone.app2sd.setup;

/**
 * The setup window's shared-element transition between its checklist and a step's fragment
 * (SwitchedLambda kind 8 adds the step's header as the shared element).
 */
public final class SetupTransitions {
    public static final String SHARED_NAME = "setup_shared_element";
}
