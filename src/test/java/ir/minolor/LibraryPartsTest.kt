package ir.minolor

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.core.AppController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.ShapeAppearanceModel
import coroutines.CombinedContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.accessibility.TouchExplorationListener
import ui.button.MaterialButtonHelper
import ui.dropdown.DropdownDelegate
import ui.dropdown.DropdownTouchExplorationCallback
import ui.sheet.BottomSheetAnimatorListener
import ui.sheet.SheetStateClickListener
import kotlin.coroutines.ContinuationInterceptor

@RunWith(RobolectricTestRunner::class)
class LibraryPartsTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    @Test
    fun buttonHelperBuildsItsLayersAndShiftsPaddingByTheInsetChange() {
        val button = MaterialButton(context)
        val helper = MaterialButtonHelper(button, ShapeAppearanceModel.builder().setAllCornerSizes(8f).build())
        helper.updateStroke()
        assertNull(helper.getMaterialShapeDrawable(false))

        helper.strokeWidth = 3
        helper.strokeColor = ColorStateList.valueOf(Color.RED)
        helper.updateInternalBackground()
        val ripple = button.background as RippleDrawable
        assertSame(helper.layerDrawable, ripple)
        assertEquals(3f, helper.getMaterialShapeDrawable(false)!!.strokeWidth, 0f)
        assertEquals(Color.RED, helper.getMaterialShapeDrawable(false)!!.strokeColor!!.defaultColor)
        assertSame(ripple.getDrawable(1), helper.getRippleMask())

        button.setPaddingRelative(10, 20, 30, 40)
        helper.setVerticalInsets(6, 4)
        assertEquals(listOf(10, 26, 30, 44), listOf(button.paddingStart, button.paddingTop, button.paddingEnd, button.paddingBottom))
    }

    @Test
    fun sheetAnimatorSetsTheShapeInterpolationAndSkipsABehaviorWithoutShape() {
        val attributes = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.MaterialComponents.LargeComponent").build()
        val behavior = BottomSheetBehavior<View>(context, attributes)
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.addUpdateListener(BottomSheetAnimatorListener(behavior))
        animator.addUpdateListener(BottomSheetAnimatorListener(BottomSheetBehavior<View>()))
        animator.setCurrentFraction(0.5f)
        val shape = BottomSheetBehavior::class.java.getDeclaredField("materialShapeDrawable")
            .apply { isAccessible = true }.get(behavior) as com.google.android.material.shape.MaterialShapeDrawable
        assertEquals(animator.animatedValue as Float, shape.interpolation, 0f)
    }

    @Test
    fun sheetStateCommandSetsTheState() {
        val behavior = BottomSheetBehavior<View>()
        assertTrue(SheetStateClickListener(behavior, BottomSheetBehavior.STATE_EXPANDED).perform(View(context), null))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.state)
    }

    @Test
    fun touchExplorationTogglesTheEndIconOfANonEditableDropdown() {
        val icon = View(context)
        val dropdown = DropdownTouchExplorationCallback(DropdownDelegate(TextView(context), icon))
        TouchExplorationListener(dropdown).onTouchExplorationStateChanged(true)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO, icon.importantForAccessibility)
        TouchExplorationListener(dropdown).onTouchExplorationStateChanged(false)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_YES, icon.importantForAccessibility)

        val editableIcon = View(context)
        TouchExplorationListener(DropdownTouchExplorationCallback(DropdownDelegate(EditText(context), editableIcon))).onTouchExplorationStateChanged(true)
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, editableIcon.importantForAccessibility)

        assertEquals(TouchExplorationListener(dropdown), TouchExplorationListener(dropdown))
        assertEquals(TouchExplorationListener(dropdown).hashCode(), TouchExplorationListener(dropdown).hashCode())
        assertNotEquals(TouchExplorationListener(dropdown), TouchExplorationListener(DropdownTouchExplorationCallback(DropdownDelegate(null, icon))))
    }

    @Test
    fun combinedContextFindsRemovesComparesAndPrints() {
        val job = Job()
        val context = CombinedContext(CoroutineName("new"), CombinedContext(job, CombinedContext(Dispatchers.Unconfined, CoroutineName("old"))))
        assertEquals(CoroutineName("new"), context[CoroutineName])
        assertSame(job, context[Job])
        assertSame(Dispatchers.Unconfined, context[ContinuationInterceptor])
        assertNull(context[CoroutineExceptionHandler])

        assertSame(context, context.minusKey(CoroutineExceptionHandler))
        assertEquals(CombinedContext(CoroutineName("new"), job), CombinedContext(CoroutineName("new"), CombinedContext(job, Dispatchers.Unconfined)).minusKey(ContinuationInterceptor))

        val ab = CombinedContext(CoroutineName("a"), Dispatchers.Unconfined)
        val ba = CombinedContext(Dispatchers.Unconfined, CoroutineName("a"))
        assertEquals(ab, ba)
        assertEquals(ab.hashCode(), ba.hashCode())
        assertFalse(ab == CombinedContext(CoroutineName("b"), Dispatchers.Unconfined))
        assertEquals("[Dispatchers.Unconfined, CoroutineName(a)]", ab.toString())
    }

    @Test
    fun appControllerIsOneInstanceReportingItsConfig() {
        val controller = AppController.getInstance()
        assertSame(controller, AppController.getInstance())
        controller.config.enabled = true
        assertTrue(controller.isConfigEnabled())
        controller.config.enabled = false
        assertFalse(controller.isConfigEnabled())
    }
}
