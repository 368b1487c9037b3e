package W;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * A Column node emitted by hand, as the first commit's composables do (measure policy, locals and
 * modifier set through Updater, renamed composer calls), shows the Text composed inside it.
 */
@RunWith(RobolectricTestRunner.class)
public class HandEmittedNodeTest {

    @Test
    public void handEmittedColumnShowsItsText() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        Function2<Composer, Integer, Unit> content = (composer, changed) -> {
            MeasurePolicy policy = E.x_2.a(E.k_2.c, i0.c_2.m, composer, 0);
            int keyHash = composer.getCompoundKeyHash();
            Modifier modifier = i0.a_2.c(composer, androidx.compose.foundation.layout.a_2.k(i0.p_2.a, 8f));
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(H0.j_2.b);
            } else {
                composer.useNode();
            }
            c_2.p(composer, policy, H0.j_2.f);
            c_2.p(composer, composer.getCurrentCompositionLocalMap(), H0.j_2.e);
            c_2.p(composer, keyHash, H0.j_2.i_2);
            c_2.p(composer, modifier, H0.j_2.c);
            T.l2_2.b("Hello", i0.p_2.a, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 0x1FFFE);
            composer.endNode();
            return Unit.INSTANCE;
        };
        ComponentActivityKt.setContent(activity, null, content);
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup composeView = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        SemanticsNode root = ((ViewRootForTest) composeView.getChildAt(0)).getSemanticsOwner().getUnmergedRootSemanticsNode();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        assertEquals(List.of("Hello"), texts);
    }

    private static void collectTexts(SemanticsNode node, List<String> texts) {
        List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        if (text != null) {
            for (AnnotatedString part : text) {
                texts.add(part.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collectTexts(child, texts);
        }
    }
}
