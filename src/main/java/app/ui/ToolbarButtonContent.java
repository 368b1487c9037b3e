/*
 * Builds one of 27 top app bar variants as a Compose content function, choosing the variant by an
 * integer fixed when the object is constructed. Each instance holds a scroll behavior and a click
 * callback; invoke() receives the Composer and the changed flags and either skips the group or
 * composes the bar. To compose it, invoke() resolves a title string, loads a vector painter inside
 * a replace group, and wraps the painter, an icon tint and the callback in a ScreenDescriptor. It
 * then hands the descriptor, the scroll behavior and per-variant colors, tags and trailing ints to
 * AppHelpers.topAppBar. All fields are final and no other state is kept, so one instance can be
 * invoked again on every recomposition.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.material3.TopAppBarScrollBehavior;
import app.ui.common.ComposeUtils;
import app.ui.common.LoadVectorPainter;
import app.ui.components.ScreenDescriptor;
import app.ui.graphics.Bounds;
import app.ui.theme.ThemeColors;
import app.ui.theme.TokenColor;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface so an instance can be passed wherever a two-argument
 * Kotlin function taking a Composer and changed flags is expected. Argument types are checked only
 * by the casts inside invoke(), not by the compiler.
 */
public final class ToolbarButtonContent implements Function2 {
    // Selects which toolbar variant invoke() renders.
    public final int classId;
    /**
     * The callback is placed unchanged into the ScreenDescriptor that every branch builds, next to
     * the loaded painter and its tint. This class never calls it itself, so when and how often it
     * runs is decided inside the descriptor or topAppBar.
     */
    public final Function0 action;
    /**
     * Passed as the first argument of every topAppBar call. It is held by reference for the life
     * of the instance, so any scroll state it carries belongs to whoever created it.
     */
    public final TopAppBarScrollBehavior stateHolder;

    /**
     * General constructor that accepts any int. Values 0 through 25 each select their own branch,
     * and every other value, negative ones included, falls through to the default branch. Its
     * argument order (behavior, callback, id) differs from the second constructor, which takes the
     * callback first.
     */
    public ToolbarButtonContent(TopAppBarScrollBehavior stateHolder, Function0 action, int classId) {
        this.classId = classId;
        this.stateHolder = stateHolder;
        this.action = action;
    }

    /**
     * Fixed-variant constructor that always selects branch 12. That is the only branch that tints
     * the icon with TokenColor.DarkSurface and passes the "backButton" tag. Example: new
     * ToolbarButtonContent(onBack, behavior) behaves the same as new
     * ToolbarButtonContent(behavior, onBack, 12).
     */
    public ToolbarButtonContent(Function0 function0, TopAppBarScrollBehavior stateHolder) {
        this.classId = 12;
        this.action = function0;
        this.stateHolder = stateHolder;
    }

    /**
     * Compose-style content lambda. obj must be a Composer (cast to Composer) and obj2 a
     * Number holding the changed flags. Any other types throw ClassCastException. Every branch
     * returns Unit.INSTANCE, including the skipped path.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // classId is read on every call, so changing a variant means editing its case here. Each
        // branch repeats the cast and skip test and declares its own Composer local, so branches
        // can be edited independently without sharing variables.
        switch (this.classId) {
            case 0:
                // The cast happens before the skip test, so a wrong argument type throws even when
                // the group would have been skipped.
                Composer it = (Composer) obj;
                // The group is skipped only when the low two bits of the changed flags equal 2 and
                // the composer reports it may skip. Example: changed 6 gives 6 & 3 = 2, so the bar
                // is skipped if getSkipping() is true. Changed 7 gives 3, and changed 0 gives 0,
                // so in both cases the bar is always composed. When skipping, skipToGroupEnd()
                // stands in for the omitted calls so the composer stays aligned with what it
                // recorded last time.
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it).getSkipping()) {
                    ((Composer) it).skipToGroupEnd();
                } else {
                    ((Composer) it).startReplaceGroup(1431620319);
                    // The painter load sits in a replace group keyed 1431620319. In this class
                    // that key always goes with painter 2131231310, and -176574229 always goes
                    // with painter 2131230983. The start and end calls must stay balanced around
                    // the load, or the composer's group structure gets out of step for everything
                    // composed after it.
                    Bounds bounds = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it);
                    ((Composer) it).endReplaceGroup();
                    // Case 0 is the only branch that passes a literal title instead of a looked-up
                    // string resource, and the only one with 4152 as the first trailing int
                    // instead of 4104. Its other arguments, 0L for the color and 244 at the end,
                    // match the plain variants.
                    AppHelpers.topAppBar(this.stateHolder, "", null, new ScreenDescriptor(bounds, ThemeColors.getSuccessColor((Composer) it), this.action), null, null, null, 0L, (Composer) it, 4152, 244);
                }
                return Unit.INSTANCE;
            case 1:
                Composer it2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it2).getSkipping()) {
                    ((Composer) it2).skipToGroupEnd();
                } else {
                    // The title is resolved before the replace group opens, so its composer reads
                    // stay outside that group. Every branch after this keeps the same order.
                    String stringResource = ComposeUtils.stringResource(2132017687, (Composer) it2);
                    ((Composer) it2).startReplaceGroup(-176574229);
                    Bounds bounds2 = LoadVectorPainter.loadVectorPainter(2131230983, 0, (Composer) it2);
                    ((Composer) it2).endReplaceGroup();
                    // Case 1 uses painter 2131230983 with 0L as the color argument. Across this
                    // class, wherever 0L is passed the last int is 244. Wherever a resolved color
                    // is passed it is 116, or 100 when a tag string is also given. Keep that
                    // pairing when changing a branch's color argument.
                    AppHelpers.topAppBar(this.stateHolder, stringResource, null, new ScreenDescriptor(bounds2, ThemeColors.getSuccessColor((Composer) it2), this.action), null, null, null, 0L, (Composer) it2, 4104, 244);
                }
                return Unit.INSTANCE;
            case 2:
                Composer it3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it3).getSkipping()) {
                    ((Composer) it3).skipToGroupEnd();
                } else {
                    // Case 2 uses the same title resource as case 1 but loads the other painter,
                    // 2131231310, under the other group key.
                    String stringResource2 = ComposeUtils.stringResource(2132017687, (Composer) it3);
                    ((Composer) it3).startReplaceGroup(1431620319);
                    Bounds bounds3 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it3);
                    ((Composer) it3).endReplaceGroup();
                    AppHelpers.topAppBar(this.stateHolder, stringResource2, null, new ScreenDescriptor(bounds3, ThemeColors.getSuccessColor((Composer) it3), this.action), null, null, null, 0L, (Composer) it3, 4104, 244);
                }
                return Unit.INSTANCE;
            case 3:
                Composer it4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it4).getSkipping()) {
                    ((Composer) it4).skipToGroupEnd();
                } else {
                    // Case 3 is the first branch that passes a color resolved through the composer
                    // instead of 0L. The color is looked up on each composition rather than stored
                    // in the instance.
                    String stringResource3 = ComposeUtils.stringResource(2132017289, (Composer) it4);
                    ((Composer) it4).startReplaceGroup(1431620319);
                    Bounds bounds4 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it4);
                    ((Composer) it4).endReplaceGroup();
                    // Secondary color paired with 116. Cases 3, 4, 6 and 20 are the branches that
                    // pass the secondary color.
                    AppHelpers.topAppBar(this.stateHolder, stringResource3, null, new ScreenDescriptor(bounds4, ThemeColors.getSuccessColor((Composer) it4), this.action), null, null, null, ThemeColors.getSecondaryColor((Composer) it4), (Composer) it4, 4104, 116);
                }
                return Unit.INSTANCE;
            case 4:
                Composer it5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it5).getSkipping()) {
                    ((Composer) it5).skipToGroupEnd();
                } else {
                    // Case 4 uses the same title resource as case 20.
                    String stringResource4 = ComposeUtils.stringResource(2132018515, (Composer) it5);
                    ((Composer) it5).startReplaceGroup(1431620319);
                    Bounds bounds5 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it5);
                    ((Composer) it5).endReplaceGroup();
                    // Secondary color with 116, the same arguments case 20 passes.
                    AppHelpers.topAppBar(this.stateHolder, stringResource4, null, new ScreenDescriptor(bounds5, ThemeColors.getSuccessColor((Composer) it5), this.action), null, null, null, ThemeColors.getSecondaryColor((Composer) it5), (Composer) it5, 4104, 116);
                }
                return Unit.INSTANCE;
            case 5:
                Composer it6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it6).getSkipping()) {
                    ((Composer) it6).skipToGroupEnd();
                } else {
                    // Case 5 has its own title resource and otherwise uses the plain shape.
                    String stringResource5 = ComposeUtils.stringResource(2132018494, (Composer) it6);
                    ((Composer) it6).startReplaceGroup(1431620319);
                    Bounds bounds6 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it6);
                    ((Composer) it6).endReplaceGroup();
                    // Plain shape: painter 2131231310, 0L color and 244. Cases 2, 5, 9, 17, 21,
                    // 22, 24 and the default branch share this shape and differ only in their
                    // title resource.
                    AppHelpers.topAppBar(this.stateHolder, stringResource5, null, new ScreenDescriptor(bounds6, ThemeColors.getSuccessColor((Composer) it6), this.action), null, null, null, 0L, (Composer) it6, 4104, 244);
                }
                return Unit.INSTANCE;
            case 6:
                Composer it7 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it7).getSkipping()) {
                    ((Composer) it7).skipToGroupEnd();
                } else {
                    // Case 6 shares its title resource with case 15, but the two pass different
                    // bar colors.
                    String stringResource6 = ComposeUtils.stringResource(2132018668, (Composer) it7);
                    ((Composer) it7).startReplaceGroup(1431620319);
                    Bounds bounds7 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it7);
                    ((Composer) it7).endReplaceGroup();
                    // Secondary color with 116, where case 15 passes the surface color for the
                    // same title.
                    AppHelpers.topAppBar(this.stateHolder, stringResource6, null, new ScreenDescriptor(bounds7, ThemeColors.getSuccessColor((Composer) it7), this.action), null, null, null, ThemeColors.getSecondaryColor((Composer) it7), (Composer) it7, 4104, 116);
                }
                return Unit.INSTANCE;
            case 7:
                Composer it8 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it8).getSkipping()) {
                    ((Composer) it8).skipToGroupEnd();
                } else {
                    // Case 7 has its own title resource.
                    String stringResource7 = ComposeUtils.stringResource(2132019046, (Composer) it8);
                    ((Composer) it8).startReplaceGroup(1431620319);
                    Bounds bounds8 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it8);
                    ((Composer) it8).endReplaceGroup();
                    // The surface color is passed only by cases 7, 13, 15 and 19. Of these, only
                    // case 19 uses painter 2131230983.
                    AppHelpers.topAppBar(this.stateHolder, stringResource7, null, new ScreenDescriptor(bounds8, ThemeColors.getSuccessColor((Composer) it8), this.action), null, null, null, ThemeColors.getSurfaceColor((Composer) it8), (Composer) it8, 4104, 116);
                }
                return Unit.INSTANCE;
            case 8:
                Composer it9 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it9).getSkipping()) {
                    ((Composer) it9).skipToGroupEnd();
                } else {
                    // Case 8 has its own title resource.
                    String stringResource8 = ComposeUtils.stringResource(2132018875, (Composer) it9);
                    ((Composer) it9).startReplaceGroup(1431620319);
                    Bounds bounds9 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it9);
                    ((Composer) it9).endReplaceGroup();
                    // The primary color is passed only by cases 8, 10, 14 and 16, each paired with
                    // 116.
                    AppHelpers.topAppBar(this.stateHolder, stringResource8, null, new ScreenDescriptor(bounds9, ThemeColors.getSuccessColor((Composer) it9), this.action), null, null, null, ThemeColors.getPrimaryColor((Composer) it9), (Composer) it9, 4104, 116);
                }
                return Unit.INSTANCE;
            case 9:
                Composer it10 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it10).getSkipping()) {
                    ((Composer) it10).skipToGroupEnd();
                } else {
                    // Case 9 has its own title resource.
                    String stringResource9 = ComposeUtils.stringResource(2132019067, (Composer) it10);
                    ((Composer) it10).startReplaceGroup(1431620319);
                    Bounds bounds10 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it10);
                    ((Composer) it10).endReplaceGroup();
                    // Plain shape with 0L and 244, like case 5.
                    AppHelpers.topAppBar(this.stateHolder, stringResource9, null, new ScreenDescriptor(bounds10, ThemeColors.getSuccessColor((Composer) it10), this.action), null, null, null, 0L, (Composer) it10, 4104, 244);
                }
                return Unit.INSTANCE;
            case 10:
                Composer it11 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it11).getSkipping()) {
                    ((Composer) it11).skipToGroupEnd();
                } else {
                    // Case 10 opens the group keyed -176574229 because it loads painter
                    // 2131230983.
                    String stringResource10 = ComposeUtils.stringResource(2132019047, (Composer) it11);
                    ((Composer) it11).startReplaceGroup(-176574229);
                    Bounds bounds11 = LoadVectorPainter.loadVectorPainter(2131230983, 0, (Composer) it11);
                    ((Composer) it11).endReplaceGroup();
                    // Case 10 is the only primary-color branch that uses painter 2131230983. The
                    // other primary branches load 2131231310.
                    AppHelpers.topAppBar(this.stateHolder, stringResource10, null, new ScreenDescriptor(bounds11, ThemeColors.getSuccessColor((Composer) it11), this.action), null, null, null, ThemeColors.getPrimaryColor((Composer) it11), (Composer) it11, 4104, 116);
                }
                return Unit.INSTANCE;
            case 11:
                Composer it12 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it12).getSkipping()) {
                    ((Composer) it12).skipToGroupEnd();
                } else {
                    // Case 11 has its own title resource.
                    String stringResource11 = ComposeUtils.stringResource(2132017708, (Composer) it12);
                    ((Composer) it12).startReplaceGroup(1431620319);
                    Bounds bounds12 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it12);
                    ((Composer) it12).endReplaceGroup();
                    // The bar color comes from TokenColor.LightTertiary instead of ThemeColors.
                    // Case 25 does the same with 116, and case 23 does it with a tag and 100.
                    AppHelpers.topAppBar(this.stateHolder, stringResource11, null, new ScreenDescriptor(bounds12, ThemeColors.getSuccessColor((Composer) it12), this.action), null, null, null, TokenColor.LightTertiary.resolve((Composer) it12), (Composer) it12, 4104, 116);
                }
                return Unit.INSTANCE;
            case 12:
                Composer it13 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it13).getSkipping()) {
                    ((Composer) it13).skipToGroupEnd();
                } else {
                    // Case 12 has its own title resource.
                    String stringResource12 = ComposeUtils.stringResource(2132017830, (Composer) it13);
                    ((Composer) it13).startReplaceGroup(1431620319);
                    Bounds bounds13 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it13);
                    ((Composer) it13).endReplaceGroup();
                    // The icon tint comes from TokenColor.DarkSurface. Every other branch tints
                    // the icon with ThemeColors.getSuccessColor.
                    TokenColor tokenColor = TokenColor.DarkSurface;
                    // Passing the "backButton" tag as the fifth argument goes with 28680 and 100
                    // instead of 4104 and 116. Case 23 follows the same pattern with "closeIcon".
                    // The bar color is TokenColor.LightSurface, resolved through the same
                    // composer.
                    AppHelpers.topAppBar(this.stateHolder, stringResource12, null, new ScreenDescriptor(bounds13, tokenColor.resolve((Composer) it13), this.action), "backButton", null, null, TokenColor.LightSurface.resolve((Composer) it13), (Composer) it13, 28680, 100);
                }
                return Unit.INSTANCE;
            case 13:
                Composer it14 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it14).getSkipping()) {
                    ((Composer) it14).skipToGroupEnd();
                } else {
                    // Case 13 has its own title resource.
                    String stringResource13 = ComposeUtils.stringResource(2132017290, (Composer) it14);
                    ((Composer) it14).startReplaceGroup(1431620319);
                    Bounds bounds14 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it14);
                    ((Composer) it14).endReplaceGroup();
                    // Surface color with 116 and painter 2131231310, the same color arguments as
                    // cases 7 and 15.
                    AppHelpers.topAppBar(this.stateHolder, stringResource13, null, new ScreenDescriptor(bounds14, ThemeColors.getSuccessColor((Composer) it14), this.action), null, null, null, ThemeColors.getSurfaceColor((Composer) it14), (Composer) it14, 4104, 116);
                }
                return Unit.INSTANCE;
            case 14:
                Composer it15 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it15).getSkipping()) {
                    ((Composer) it15).skipToGroupEnd();
                } else {
                    // Case 14 uses the same title resource as case 16.
                    String stringResource14 = ComposeUtils.stringResource(2132018904, (Composer) it15);
                    ((Composer) it15).startReplaceGroup(1431620319);
                    Bounds bounds15 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it15);
                    ((Composer) it15).endReplaceGroup();
                    // Primary color with 116, the same arguments case 16 passes.
                    AppHelpers.topAppBar(this.stateHolder, stringResource14, null, new ScreenDescriptor(bounds15, ThemeColors.getSuccessColor((Composer) it15), this.action), null, null, null, ThemeColors.getPrimaryColor((Composer) it15), (Composer) it15, 4104, 116);
                }
                return Unit.INSTANCE;
            case 15:
                Composer it16 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it16).getSkipping()) {
                    ((Composer) it16).skipToGroupEnd();
                } else {
                    // Case 15 uses the same title resource as case 6.
                    String stringResource15 = ComposeUtils.stringResource(2132018668, (Composer) it16);
                    ((Composer) it16).startReplaceGroup(1431620319);
                    Bounds bounds16 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it16);
                    ((Composer) it16).endReplaceGroup();
                    // Surface color here, where case 6 passes the secondary color for the same
                    // title.
                    AppHelpers.topAppBar(this.stateHolder, stringResource15, null, new ScreenDescriptor(bounds16, ThemeColors.getSuccessColor((Composer) it16), this.action), null, null, null, ThemeColors.getSurfaceColor((Composer) it16), (Composer) it16, 4104, 116);
                }
                return Unit.INSTANCE;
            case 16:
                Composer it17 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it17).getSkipping()) {
                    ((Composer) it17).skipToGroupEnd();
                } else {
                    // Case 16 uses the same title resource as case 14.
                    String stringResource16 = ComposeUtils.stringResource(2132018904, (Composer) it17);
                    ((Composer) it17).startReplaceGroup(1431620319);
                    Bounds bounds17 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it17);
                    ((Composer) it17).endReplaceGroup();
                    // Primary color with 116 and painter 2131231310.
                    AppHelpers.topAppBar(this.stateHolder, stringResource16, null, new ScreenDescriptor(bounds17, ThemeColors.getSuccessColor((Composer) it17), this.action), null, null, null, ThemeColors.getPrimaryColor((Composer) it17), (Composer) it17, 4104, 116);
                }
                return Unit.INSTANCE;
            case 17:
                Composer it18 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it18).getSkipping()) {
                    ((Composer) it18).skipToGroupEnd();
                } else {
                    // Case 17 has its own title resource.
                    String stringResource17 = ComposeUtils.stringResource(2132018516, (Composer) it18);
                    ((Composer) it18).startReplaceGroup(1431620319);
                    Bounds bounds18 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it18);
                    ((Composer) it18).endReplaceGroup();
                    // Plain shape with 0L and 244.
                    AppHelpers.topAppBar(this.stateHolder, stringResource17, null, new ScreenDescriptor(bounds18, ThemeColors.getSuccessColor((Composer) it18), this.action), null, null, null, 0L, (Composer) it18, 4104, 244);
                }
                return Unit.INSTANCE;
            case 18:
                Composer it19 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it19).getSkipping()) {
                    ((Composer) it19).skipToGroupEnd();
                } else {
                    // Case 18 loads painter 2131230983, so the group key switches to -176574229.
                    String stringResource18 = ComposeUtils.stringResource(2132017818, (Composer) it19);
                    ((Composer) it19).startReplaceGroup(-176574229);
                    Bounds bounds19 = LoadVectorPainter.loadVectorPainter(2131230983, 0, (Composer) it19);
                    ((Composer) it19).endReplaceGroup();
                    // Painter 2131230983 with 0L and 244, the same arguments as case 1 apart from
                    // the title.
                    AppHelpers.topAppBar(this.stateHolder, stringResource18, null, new ScreenDescriptor(bounds19, ThemeColors.getSuccessColor((Composer) it19), this.action), null, null, null, 0L, (Composer) it19, 4104, 244);
                }
                return Unit.INSTANCE;
            case 19:
                Composer it20 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it20).getSkipping()) {
                    ((Composer) it20).skipToGroupEnd();
                } else {
                    // Case 19 has its own title resource and loads painter 2131230983.
                    String stringResource19 = ComposeUtils.stringResource(2132018083, (Composer) it20);
                    ((Composer) it20).startReplaceGroup(-176574229);
                    Bounds bounds20 = LoadVectorPainter.loadVectorPainter(2131230983, 0, (Composer) it20);
                    ((Composer) it20).endReplaceGroup();
                    // Surface color with 116. This is the only surface-color branch that loads
                    // painter 2131230983.
                    AppHelpers.topAppBar(this.stateHolder, stringResource19, null, new ScreenDescriptor(bounds20, ThemeColors.getSuccessColor((Composer) it20), this.action), null, null, null, ThemeColors.getSurfaceColor((Composer) it20), (Composer) it20, 4104, 116);
                }
                return Unit.INSTANCE;
            case 20:
                Composer it21 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it21).getSkipping()) {
                    ((Composer) it21).skipToGroupEnd();
                } else {
                    // Case 20 uses the same title resource as case 4.
                    String stringResource20 = ComposeUtils.stringResource(2132018515, (Composer) it21);
                    ((Composer) it21).startReplaceGroup(1431620319);
                    Bounds bounds21 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it21);
                    ((Composer) it21).endReplaceGroup();
                    // Secondary color with 116, matching case 4.
                    AppHelpers.topAppBar(this.stateHolder, stringResource20, null, new ScreenDescriptor(bounds21, ThemeColors.getSuccessColor((Composer) it21), this.action), null, null, null, ThemeColors.getSecondaryColor((Composer) it21), (Composer) it21, 4104, 116);
                }
                return Unit.INSTANCE;
            case 21:
                Composer it22 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it22).getSkipping()) {
                    ((Composer) it22).skipToGroupEnd();
                } else {
                    // Case 21 has its own title resource.
                    String stringResource21 = ComposeUtils.stringResource(2132017612, (Composer) it22);
                    ((Composer) it22).startReplaceGroup(1431620319);
                    Bounds bounds22 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it22);
                    ((Composer) it22).endReplaceGroup();
                    // Plain shape with 0L and 244.
                    AppHelpers.topAppBar(this.stateHolder, stringResource21, null, new ScreenDescriptor(bounds22, ThemeColors.getSuccessColor((Composer) it22), this.action), null, null, null, 0L, (Composer) it22, 4104, 244);
                }
                return Unit.INSTANCE;
            case 22:
                Composer it23 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it23).getSkipping()) {
                    ((Composer) it23).skipToGroupEnd();
                } else {
                    // Case 22 has its own title resource.
                    String stringResource22 = ComposeUtils.stringResource(2132017646, (Composer) it23);
                    ((Composer) it23).startReplaceGroup(1431620319);
                    Bounds bounds23 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it23);
                    ((Composer) it23).endReplaceGroup();
                    // Plain shape with 0L and 244.
                    AppHelpers.topAppBar(this.stateHolder, stringResource22, null, new ScreenDescriptor(bounds23, ThemeColors.getSuccessColor((Composer) it23), this.action), null, null, null, 0L, (Composer) it23, 4104, 244);
                }
                return Unit.INSTANCE;
            case 23:
                Composer it24 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it24).getSkipping()) {
                    ((Composer) it24).skipToGroupEnd();
                } else {
                    // Case 23 loads painter 2131230983 under key -176574229.
                    String stringResource23 = ComposeUtils.stringResource(2132017731, (Composer) it24);
                    ((Composer) it24).startReplaceGroup(-176574229);
                    Bounds bounds24 = LoadVectorPainter.loadVectorPainter(2131230983, 0, (Composer) it24);
                    ((Composer) it24).endReplaceGroup();
                    // Case 23 is the second tagged branch: "closeIcon" goes with 28680 and 100, as
                    // "backButton" does in case 12. Unlike case 12, it keeps the success tint and
                    // takes the bar color from TokenColor.LightTertiary.
                    AppHelpers.topAppBar(this.stateHolder, stringResource23, null, new ScreenDescriptor(bounds24, ThemeColors.getSuccessColor((Composer) it24), this.action), "closeIcon", null, null, TokenColor.LightTertiary.resolve((Composer) it24), (Composer) it24, 28680, 100);
                }
                return Unit.INSTANCE;
            case 24:
                Composer it25 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it25).getSkipping()) {
                    ((Composer) it25).skipToGroupEnd();
                } else {
                    // Case 24 has its own title resource.
                    String stringResource24 = ComposeUtils.stringResource(2132018496, (Composer) it25);
                    ((Composer) it25).startReplaceGroup(1431620319);
                    Bounds bounds25 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it25);
                    ((Composer) it25).endReplaceGroup();
                    // Plain shape with 0L and 244.
                    AppHelpers.topAppBar(this.stateHolder, stringResource24, null, new ScreenDescriptor(bounds25, ThemeColors.getSuccessColor((Composer) it25), this.action), null, null, null, 0L, (Composer) it25, 4104, 244);
                }
                return Unit.INSTANCE;
            case 25:
                Composer it26 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it26).getSkipping()) {
                    ((Composer) it26).skipToGroupEnd();
                } else {
                    // Case 25 has its own title resource.
                    String stringResource25 = ComposeUtils.stringResource(2132018104, (Composer) it26);
                    ((Composer) it26).startReplaceGroup(1431620319);
                    Bounds bounds26 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it26);
                    ((Composer) it26).endReplaceGroup();
                    // TokenColor.LightTertiary bar color with 116, as in case 11.
                    AppHelpers.topAppBar(this.stateHolder, stringResource25, null, new ScreenDescriptor(bounds26, ThemeColors.getSuccessColor((Composer) it26), this.action), null, null, null, TokenColor.LightTertiary.resolve((Composer) it26), (Composer) it26, 4104, 116);
                }
                return Unit.INSTANCE;
            default:
                // Reached for any classId outside 0 through 25, for example -1 or 26. It composes
                // a plain bar with its own title instead of throwing, so an out-of-range id still
                // produces a bar.
                Composer it27 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && ((Composer) it27).getSkipping()) {
                    ((Composer) it27).skipToGroupEnd();
                } else {
                    // The title resource here is used by no other branch.
                    String stringResource26 = ComposeUtils.stringResource(2132018436, (Composer) it27);
                    ((Composer) it27).startReplaceGroup(1431620319);
                    Bounds bounds27 = LoadVectorPainter.loadVectorPainter(2131231310, 0, (Composer) it27);
                    ((Composer) it27).endReplaceGroup();
                    // Plain shape with 0L and 244, like the other plain branches.
                    AppHelpers.topAppBar(this.stateHolder, stringResource26, null, new ScreenDescriptor(bounds27, ThemeColors.getSuccessColor((Composer) it27), this.action), null, null, null, 0L, (Composer) it27, 4104, 244);
                }
                return Unit.INSTANCE;
        }
    }
}
