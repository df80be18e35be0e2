package unnamed;

/** The settings of a visual effect; the shared default (AppUtils.kt defaultEffect) sets none. */
public final class EffectSpec {
}
