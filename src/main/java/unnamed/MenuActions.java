/*
 * Fills settings navigation sections. For most kinds, invoke receives a NavGraph and adds titled
 * items and preference entries to it, each wrapping a content object that usually gets the
 * activity. Kind 1 instead handles a click by showing LicWnd for that activity. Kind 0 builds a
 * MenuActions of kind 1 as its toggle's action. Items behind a runtime check (the pro flag,
 * ArchivalSupport.isAvailable, FeatureGate.enabled, ThemeUtils.isFeatureEnabled) are decided once,
 * when invoke runs, and this code never adds them later.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.lorsaza.gphone.app2sd.pref.PrefsWnd;
import com.lorsaza.gphone.app2sd.wnd.LicWnd;

import java.util.Random;
import kotlin.Unit;

public final class MenuActions implements UnaryFunction {
    public final byte kind;
    /**
     * Handed to the content objects built in invoke and to LicWnd.show in kind 1.
     */
    public final Activity activity;

    public MenuActions(Activity activity, byte b) {
        this.kind = b;
        this.activity = activity;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        int i2 = this.kind;
        // Every case assigns Unit before breaking, so invoke never returns this null.
        Unit result = null;
        Activity activity1 = this.activity;
        switch (i2) {
            case 0:
                NavGraph navGraph = (NavGraph)obj;
                Integer title1 = 2131886682;
                // The three entries of this section use BatchAppsFrg kinds 0, 2 and 3, all bound
                // to the same activity.
                BatchAppsFrg batchAppsFrg = new BatchAppsFrg(activity1, (byte) 0);
                AppUiUtils.addPreferenceItem(
                        navGraph,
                        title1,
                        null,
                        batchAppsFrg,
                        62
                );
                // This second plain preference item uses the same null third argument and last
                // argument 62 as the first.
                Integer title2 = 2131886281;
                BatchAppsFrg batchAppsFrg2 = new BatchAppsFrg(activity1, (byte) 2);
                AppUiUtils.addPreferenceItem(
                        navGraph,
                        title2,
                        null,
                        batchAppsFrg2,
                        62
                );
                Integer title3 = 2131886296;
                BatchAppsFrg batchAppsFrg3 = new BatchAppsFrg(activity1, (byte) 3);
                // The group's content pairs the third BatchAppsFrg with a ComposeFactory of kind 0
                // inside a SectionBuilder of kind 6. The group call passes 509 as its last
                // argument, where the items pass 62.
                ComposeFactory composeFactory = new ComposeFactory((byte) 0);
                SectionBuilder sectionBuilder = new SectionBuilder(batchAppsFrg3, composeFactory, activity1, (byte) 6);
                AppUiUtils.addPreferenceGroup(
                        navGraph,
                        title3,
                        null,
                        null,
                        null,
                        sectionBuilder,
                        509
                );
                // The pro flag is read once while building, so the toggle exists only if the flag
                // is on at that moment.
                if (AppState.instance.proEnabled.get()) {
                    DefaultValueProvider defaultValueProvider = new DefaultValueProvider((byte) 0);
                    LabelProvider labelProvider = new LabelProvider((byte) 0);
                    // The toggle's action runs case 1 of this class with the same activity,
                    // opening LicWnd.
                    MenuActions menuActions = new MenuActions(activity1, (byte) 1);
                    Integer title4 = 2131886502;
                    ToggleContent toggleContent = new ToggleContent(
                            defaultValueProvider,
                            menuActions,
                            labelProvider,
                            (byte) 2
                    );
                    // Each ComposeKey pairs a distinct int constant with true and its content, and
                    // every NavGraph.addItem call in this class passes 29 as its last argument.
                    ComposeKey composeKey = new ComposeKey(
                            791818361,
                            true,
                            toggleContent
                    );
                    NavGraph.addItem(navGraph, title4, composeKey, 29);
                }
                // This item is added on every build of this section, after the optional toggle.
                Integer title5 = 2131886194;
                NotyContentLambda notyContentLambda = new NotyContentLambda(activity1, (byte) 0);
                ComposeKey composeKey2 = new ComposeKey(359539122, true, notyContentLambda);
                NavGraph.addItem(navGraph, title5, composeKey2, 29);
                result = Unit.INSTANCE;
                break;
            case 1:
                Context context = (Context)obj;
                // The Context argument is ignored; LicWnd.show receives the stored activity.
                LicWnd.show(activity1);
                result = Unit.INSTANCE;
                break;
            case 2:
                NavGraph navGraph2 = (NavGraph)obj;
                Integer title6 = 2131886841;
                // ComposeFactory kinds 14, 12, 13 and 11 fill this section in that order, before
                // the one activity-bound entry.
                ComposeFactory composeFactory2 = new ComposeFactory((byte) 14);
                ComposeKey composeKey3 = new ComposeKey(
                        14956881,
                        true,
                        composeFactory2
                );
                NavGraph.addItem(navGraph2, title6, composeKey3, 29);
                Integer title7 = 2131886843;
                ComposeFactory composeFactory3 = new ComposeFactory((byte) 12);
                ComposeKey composeKey4 = new ComposeKey(
                        -1939535952,
                        true,
                        composeFactory3
                );
                NavGraph.addItem(navGraph2, title7, composeKey4, 29);
                Integer title8 = 2131886845;
                ComposeFactory composeFactory4 = new ComposeFactory((byte) 13);
                ComposeKey composeKey5 = new ComposeKey(
                        1515982888,
                        true,
                        composeFactory4
                );
                NavGraph.addItem(navGraph2, title8, composeKey5, 29);
                Integer title9 = 2131886889;
                ComposeFactory composeFactory5 = new ComposeFactory((byte) 11);
                ComposeKey composeKey6 = new ComposeKey(
                        -1043662920,
                        true,
                        composeFactory5
                );
                NavGraph.addItem(navGraph2, title9, composeKey6, 29);
                Integer title10 = 2131886466;
                // Case 4 uses the same title, with NotyContentLambda kind 5 instead of 1.
                NotyContentLambda notyContentLambda2 = new NotyContentLambda(activity1, (byte) 1);
                ComposeKey composeKey7 = new ComposeKey(-1623468316, true, notyContentLambda2);
                NavGraph.addItem(navGraph2, title10, composeKey7, 29);
                result = Unit.INSTANCE;
                break;
            case 3:
                NavGraph navGraph3 = (NavGraph)obj;
                // The first entry of this section is added unconditionally.
                Integer title11 = 2131886230;
                NotyContentLambda notyContentLambda3 = new NotyContentLambda(activity1, (byte) 2);
                ComposeKey composeKey8 = new ComposeKey(1734212127, true, notyContentLambda3);
                NavGraph.addItem(navGraph3, title11, composeKey8, 29);
                // The inner check and the else-if repeat the outer test, so exactly one of the two
                // items is added, provided isAvailable gives the same answer each time.
                if (ArchivalSupport.isAvailable()) {
                    if (ArchivalSupport.isAvailable()) {
                        Integer title12 = 2131886199;
                        NotyContentLambda notyContentLambda4 = new NotyContentLambda(activity1, (byte) 3);
                        ComposeKey composeKey9 = new ComposeKey(-2092524689, true, notyContentLambda4);
                        NavGraph.addItem(navGraph3, title12, composeKey9, 29);
                    }
                } else if (!ArchivalSupport.isAvailable()) {
                    // This item is added in place of the archival item when
                    // ArchivalSupport.isAvailable is false.
                    Integer title13 = 2131886860;
                    ComposeFactory composeFactory6 = new ComposeFactory((byte) 20);
                    ComposeKey composeKey10 = new ComposeKey(1478801477, true, composeFactory6);
                    NavGraph.addItem(navGraph3, title13, composeKey10, 29);
                }
                result = Unit.INSTANCE;
                break;
            case 4:
                NavGraph navGraph4 = (NavGraph)obj;
                Integer title14 = 2131886847;
                // SettingsConfig kinds 8 and 7 supply the two fixed entries that come before the
                // activity-bound one.
                SettingsConfig settingsConfig = new SettingsConfig((byte) 8);
                ComposeKey composeKey11 = new ComposeKey(
                        308853906,
                        true,
                        settingsConfig
                );
                NavGraph.addItem(navGraph4, title14, composeKey11, 29);
                Integer title15 = 2131886852;
                SettingsConfig settingsConfig2 = new SettingsConfig((byte) 7);
                ComposeKey composeKey12 = new ComposeKey(
                        1839458746,
                        true,
                        settingsConfig2
                );
                NavGraph.addItem(navGraph4, title15, composeKey12, 29);
                Integer title16 = 2131886466;
                NotyContentLambda notyContentLambda5 = new NotyContentLambda(activity1, (byte) 5);
                ComposeKey composeKey13 = new ComposeKey(1478708151, true, notyContentLambda5);
                NavGraph.addItem(navGraph4, title16, composeKey13, 29);
                result = Unit.INSTANCE;
                break;
            case 5:
                NavGraph navGraph5 = (NavGraph)obj;
                Random shared = RandomHolder.shared;
                AlertSpec alertSpec = AlertBuilder.builder().spec;
                if (alertSpec == null) {
                    alertSpec = null;
                }
                Integer title17 = 2131886292;
                // ReducerFlow kind 9 receives the builder's current spec, which may be null.
                ReducerFlow reducerFlow = new ReducerFlow(alertSpec, (byte) 9);
                ComposeKey composeKey14 = new ComposeKey(-186976691, true, reducerFlow);
                NavGraph.addItem(navGraph5, title17, composeKey14, 29);
                Integer title18 = 2131886288;
                BatchAppsFrg batchAppsFrg4 = new BatchAppsFrg(
                        activity1,
                        (byte) 8
                );
                // This is the only preference item here given ValueCodec.settings as its third
                // argument, and 54 instead of 62 as its last.
                AppUiUtils.addPreferenceItem(
                        navGraph5,
                        title18,
                        ValueCodec.settings,
                        batchAppsFrg4,
                        54
                );
                Integer title19 = 2131886887;
                // BatchAppsFrg kinds 9 and 10 follow with a null third argument and last argument
                // 62.
                BatchAppsFrg batchAppsFrg5 = new BatchAppsFrg(activity1, (byte) 9);
                AppUiUtils.addPreferenceItem(
                        navGraph5,
                        title19,
                        null,
                        batchAppsFrg5,
                        62
                );
                Integer title20 = 2131886854;
                BatchAppsFrg batchAppsFrg6 = new BatchAppsFrg(activity1, (byte) 10);
                AppUiUtils.addPreferenceItem(
                        navGraph5,
                        title20,
                        null,
                        batchAppsFrg6,
                        62
                );
                result = Unit.INSTANCE;
                break;
            default:
                NavGraph navGraph6 = (NavGraph)obj;
                String key = PrefsWnd.componentKey;
                boolean legacy = ArchivalSupport.isLegacy();
                // The string "2" is passed when ArchivalSupport.isLegacy is true, and "1"
                // otherwise.
                String value = String.valueOf(legacy ? 2 : 1);
                Integer title21 = 2131886320;
                ThemeComposable themeComposable = new ThemeComposable(value, activity1, (byte) 0);
                ComposeKey composeKey16 = new ComposeKey(-515736424, true, themeComposable);
                NavGraph.addItem(navGraph6, title21, composeKey16, 29);
                // Both continuations are built before their gates are checked. Each is used only
                // if FeatureGate.enabled or ThemeUtils.isFeatureEnabled, respectively, is true.
                LaunchActivityContinuation launchActivityContinuation = new LaunchActivityContinuation(
                        activity1,
                        null,
                        (byte) 1
                );
                if (FeatureGate.enabled) {
                    Integer title22 = 2131886221;
                    ReducerFlow reducerFlow2 = new ReducerFlow(
                            launchActivityContinuation,
                            (byte) 8
                    );
                    ComposeKey composeKey17 = new ComposeKey(-541837753, true, reducerFlow2);
                    NavGraph.addItem(navGraph6, title22, composeKey17, 29);
                }
                LaunchActivityContinuation launchActivityContinuation2 = new LaunchActivityContinuation(
                        activity1,
                        null,
                        (byte) 2
                );
                if (ThemeUtils.isFeatureEnabled()) {
                    Integer title23 = 2131886316;
                    ReducerFlow reducerFlow3 = new ReducerFlow(
                            launchActivityContinuation2,
                            (byte) 7
                    );
                    ComposeKey composeKey18 = new ComposeKey(
                            -350546264,
                            true,
                            reducerFlow3
                    );
                    NavGraph.addItem(navGraph6, title23, composeKey18, 29);
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
