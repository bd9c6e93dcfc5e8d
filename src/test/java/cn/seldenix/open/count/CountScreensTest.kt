/*
 * Drives the counting SDK's screens under Robolectric with native graphics. It covers three
 * screens: the camera screen reached through PtCount.startCount, the main-body screen opened from
 * a saved photo, and the cover paint screen that the main-body screen starts for a result. Each
 * screen is built from the Intent the previous screen actually started, so extras and request
 * codes between screens are checked along the way. PtCount settings are global, so tearDown puts
 * the defaults back after every test. Gestures are sent as MotionEvents through
 * CountTestSupport.touch or twoFingers, and looper time is advanced by hand to reach delayed UI
 * changes.
 */
package cn.seldenix.open.count

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.RectF
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import app.base.CameraPictureListener
import app.callback.PenHelpDialog
import app.log.Logger
import cn.seldenix.open.count.CountTestSupport.photo
import cn.seldenix.open.count.CountTestSupport.save
import cn.seldenix.open.count.CountTestSupport.touch
import cn.seldenix.open.count.activity.PtCameraActivity
import cn.seldenix.open.count.activity.PtCoverPaintActivity
import cn.seldenix.open.count.activity.PtMainBodyActivity
import cn.seldenix.open.count.model.Model
import cn.seldenix.open.count.model.PtCoverPaintAction
import cn.seldenix.open.count.model.Screens
import com.otaliastudios.cameraview.PictureResult
import launcher.MainBodyLauncher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.TimeUnit
import android.view.MotionEvent
import android.hardware.Camera
import android.media.CamcorderProfile
import com.otaliastudios.cameraview.controls.Flash
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountScreensTest {
    /**
     * The application under test, used for permission grants, the content resolver and the cache
     * directory.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Counts onCancel calls; it starts at 0 in every test because JUnit creates a new instance for
     * each test method.
     */
    private var cancelled = 0
    /**
     * Handed to PtCount.startCount; results are ignored and only cancellations are counted.
     */
    private val callback = object : PtCount.OnCountCallback {
        override fun onCountCall(bitmap: Bitmap, count: Int) {}
        override fun onCancel() {
            cancelled++
        }
    }

    @After
    fun tearDown() {
        // Restores screen type, theme colour and logging, which PtCount keeps between tests and
        // which settingsApplyToTheScreens changes.
        PtCount.setScreenType(Screens.Auto).setThemeColor(Color.parseColor("#2855D1")).printLogEnable(false)
    }

    /**
     * Opens the camera screen as an app would: grants both permissions, starts the count from a
     * blank host activity, then builds PtCameraActivity from the Intent the host launched. gallery
     * decides whether the gallery pick button is offered.
     */
    private fun camera(gallery: Boolean): PtCameraActivity {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PtCount.startCount(host, Model.方木, gallery, callback)
        // nextStartedActivity removes the Intent from the shadow's queue, so it is read once and
        // kept.
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(PtCameraActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PtCameraActivity::class.java, intent).setup().get()
    }

    /**
     * Finds a view with the type the caller asks for; a missing id fails the test with a
     * NullPointerException.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    @Test
    fun settingsApplyToTheScreens() {
        // The setters chain, so all three settings are in place before the screen is started.
        PtCount.setScreenType(Screens.Horizontal).setThemeColor(Color.RED).printLogEnable(true)
        val screen = camera(false)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        assertTrue(screen.isLandscape)
        // The theme colour shows up as the tint of the shutter button; defaultColor reads the tint
        // for the default state.
        assertEquals(Color.RED, screen.v<View>(R.id.takePicture).let { (it as android.widget.ImageView).imageTintList!!.defaultColor })
        assertTrue(Logger.enabled)
    }

    @Test
    fun cameraScreenShowsTheModelZoomsAndReportsBack() {
        val screen = camera(false)
        assertEquals("数方木", screen.v<TextView>(R.id.titleBar).text)
        // With gallery false the pick button is INVISIBLE rather than GONE, so it keeps its space
        // in the layout.
        assertEquals(View.INVISIBLE, screen.v<View>(R.id.imagePickerAction).visibility)
        val seekbar = screen.v<SeekBar>(R.id.seekbar)
        // Calls the listener directly as a user change (fromUser true) with progress 35, which the
        // label shows as 4.1x.
        shadowOf(seekbar).onSeekBarChangeListener.onProgressChanged(seekbar, 35, true)
        assertEquals("4.1x", screen.v<TextView>(R.id.cameraZoom).text)
        // dragging the zoom label upwards zooms in by 0.01 per move
        touch(screen.v(R.id.cameraZoom), 10f to 100f, 10f to 90f, 10f to 80f, 10f to 70f, 10f to 70f)
        // The three MOVE events to y 90, 80 and 70 are expected to end at 0.37, and the seek bar
        // follows at progress 37, so progress tracks the zoom level times 100.
        assertEquals(0.37f, screen.zoomLevel, 0.001f)
        assertEquals(37, seekbar.progress)
        // Back cancels the count: the screen finishes and the callback's onCancel runs exactly
        // once.
        screen.v<View>(R.id.backAction).performClick()
        assertTrue(screen.isFinishing)
        assertEquals(1, cancelled)
    }

    /** A back camera with a torch, opened by the camera view as on a device; the visible button toggles it. */
    @Test
    fun flashButtonTurnsTheTorchOnAndOff() {
        // Registers camera 0 as a back-facing camera so the camera view finds one to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        // Opening the shadow camera once sets its supported flash modes to off and torch, then
        // releases it for the camera view.
        Camera.open(0).apply { shadowOf(parameters).setSupportedFlashModes("off", "torch") }.release()
        // Gives camera 0 a QUALITY_LOW recording profile.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_LOW, ShadowCamcorderProfile.createProfile(0, 0, 2, 2, 1000, 30, 640, 480, 3, 1000, 8000, 1))
        val screen = camera(false)
        val open = screen.v<View>(R.id.openFlashAction)
        val close = screen.v<View>(R.id.closeFlashAction)
        // The camera opens asynchronously, so the test polls until the close button appears
        // instead of asserting right away.
        CountTestSupport.waitFor("flash button shown once the camera is open") { close.visibility == View.VISIBLE }
        assertEquals(View.GONE, open.visibility)
        // Clicking the visible close button sets the flash to TORCH and swaps which of the two
        // buttons is shown.
        close.performClick()
        assertEquals(Flash.TORCH, screen.binding.cameraView.flash)
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(open.visibility, close.visibility))
        // The open button turns the torch back off and restores the first pair of visibilities.
        open.performClick()
        assertEquals(Flash.OFF, screen.binding.cameraView.flash)
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(open.visibility, close.visibility))
    }

    @Test
    fun cameraTapFocusesThenFadesAndPinchZooms() {
        val screen = camera(false)
        // Waits 250 ms of wall-clock time before the tap; this does not advance the looper.
        Thread.sleep(250)
        // A DOWN and an UP at the same point form a tap at (100, 100).
        touch(screen.v(R.id.cameraView), 100f to 100f, 100f to 100f)
        val focus = screen.binding.focusView
        assertTrue(focus.hasFocused)
        assertEquals(1f, focus.alpha)
        // Two seconds of main-looper time are enough for the focus indicator to fade out and clear
        // hasFocused.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(0f, focus.alpha)
        assertTrue(!focus.hasFocused)
        // spreading two fingers, even slowly (1 px per move), zooms in 0.0045 per move after the first
        val view = screen.v<View>(R.id.cameraView)
        // The first finger goes down alone at (100, 100); twoFingers then adds the second.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 100f, 0))
        // Index i gives spreads of 100, 101, 102 and 103: POINTER_DOWN at 100, then MOVE at 101,
        // 102 and 103. The first MOVE sets the starting distance, and the next two each add
        // 0.0045, so 2 × 0.0045 = 0.009 from zoom 0. The shifted 1 marks pointer index 1 as the
        // one going down.
        listOf(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE)
            .forEachIndexed { i, action -> view.dispatchTouchEvent(twoFingers(action, 100f + i)) }
        assertEquals(0.009f, screen.zoomLevel, 0.0001f)
    }

    /**
     * Builds a two-pointer event with ids 0 and 1 on the line y = 100, the first at x = 100 and
     * the second spread pixels to its right; spread 50 puts it at x = 150. Down time is 0 and
     * event time 10, with unit precision and no meta state, buttons, device, edge flags, source or
     * flags.
     */
    private fun twoFingers(action: Int, spread: Float): MotionEvent {
        val props = Array(2) { MotionEvent.PointerProperties().apply { id = it } }
        val coords = Array(2) { MotionEvent.PointerCoords().apply { x = 100f + it * spread; y = 100f } }
        return MotionEvent.obtain(0, 10, action, 2, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
    }

    @Test
    fun takenPictureIsSavedAndOpensTheMainBodyScreen() {
        val screen = camera(false)
        // A 64 by 48 JPEG with one dark disc, used as the bytes of the taken picture.
        val jpeg = ByteArrayOutputStream().also { photo(64, 48, 5f, 20f to 20f).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Neither PictureResult's constructor nor its Stub's is public, so both are built by
        // reflection. The Stub's data and format fields are filled in before the Stub is wrapped
        // in the result.
        val stubClass = Class.forName("com.otaliastudios.cameraview.PictureResult\$Stub")
        val stub = stubClass.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        stubClass.getField("data").set(stub, jpeg.toByteArray())
        stubClass.getField("format").set(stub, com.otaliastudios.cameraview.controls.PictureFormat.JPEG)
        val result = PictureResult::class.java.getDeclaredConstructor(stubClass).apply { isAccessible = true }.newInstance(stub)
        // Feeds the result to the SDK's listener as the camera view would; the next screen is
        // started later, so the test polls for it.
        CameraPictureListener(screen).onPictureTaken(result)
        CountTestSupport.waitFor("main body screen opened") { shadowOf(screen).peekNextStartedActivity() != null }
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PtMainBodyActivity::class.java.name, next.component!!.className)
        val file = File(next.getStringExtra("filePath")!!)
        // The photo is written to the screen's cache directory and kept at its full 64 pixel
        // width.
        assertEquals(screen.cacheDir, file.parentFile)
        assertEquals(64, android.graphics.BitmapFactory.decodeFile(file.path).width)
    }

    @Test
    fun galleryPickOpensTheMainBodyScreenWithACompressedCopy() {
        val screen = camera(true)
        assertEquals(View.VISIBLE, screen.v<View>(R.id.imagePickerAction).visibility)
        screen.v<View>(R.id.imagePickerAction).performClick()
        // Clicking the pick button starts the system photo picker for a result, and the shadow
        // records that request with its Intent.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val uri = Uri.parse("content://media/picked/1")
        // A 3000 by 2000 JPEG is served for the picked content URI through the shadow content
        // resolver.
        val bytes = ByteArrayOutputStream().also { photo(3000, 2000, 100f, 500f to 500f).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        shadowOf(app.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes.toByteArray()))
        // Returning RESULT_OK with the URI makes the screen read the image and open the main-body
        // screen with a saved copy.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(uri))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PtMainBodyActivity::class.java.name, next.component!!.className)
        val copy = android.graphics.BitmapFactory.decodeFile(next.getStringExtra("filePath"))
        // A width of 3000 pixels shrinks to 750, a quarter of the width.
        assertEquals(750, copy.width)
        // a cancelled pick opens nothing
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_CANCELED, null)
        // Drains every started activity that is left, so none can slip past the check.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == PtMainBodyActivity::class.java.name })
        // Android 10 to 12 (API 29-32) check the write permission too, so the manifest must let them grant it
        assertTrue(File("src/main/AndroidManifest.xml").readText().contains("WRITE_EXTERNAL_STORAGE\" android:maxSdkVersion=\"32\""))
    }

    /** The main-body screen (without detection) on a photo. */
    private fun mainBody(): PtMainBodyActivity {
        // Turns detection off globally, so the main body opens without a box, then launches it on
        // a saved 400 by 300 photo with one disc. Idling afterwards lets work the screen posted
        // during setup run before the test uses it.
        PtCount.setMainBodyEnabled(false)
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainBodyLauncher.launch(host, save(photo(400, 300, 15f, 100f to 100f), File(app.cacheDir, "p.jpg")))
        val mainBody = Robolectric.buildActivity(PtMainBodyActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        ShadowLooper.idleMainLooper()
        return mainBody
    }

    /** Taps 涂抹 on the main-body screen and opens the cover paint screen it asks for. */
    private fun openCoverPaint(mainBody: PtMainBodyActivity): Pair<Intent, PtCoverPaintActivity> {
        // Returns the request Intent along with the activity so that the test can later hand the
        // paint result back to the main-body screen with receiveResult.
        mainBody.v<View>(R.id.coverPaintAction).performClick()
        val paintRequest = shadowOf(mainBody).nextStartedActivityForResult
        // receiveResult later delivers the result back under this request code.
        assertEquals(4369, paintRequest.requestCode)
        val paint = Robolectric.buildActivity(PtCoverPaintActivity::class.java, paintRequest.intent).setup().get()
        ShadowLooper.idleMainLooper()
        return paintRequest.intent to paint
    }

    /** Main body (without detection) -> cover paint: draw, undo, redo, reset, complete -> covered distinguish. */
    @Test
    fun coverPaintHistoryComesBackToTheMainBodyScreen() {
        val mainBody = mainBody()
        // With detection off, the box layout stays GONE.
        assertEquals(View.GONE, mainBody.v<View>(R.id.boxLayout).visibility)
        val (paintIntent, paint) = openCoverPaint(mainBody)
        val view = paint.binding.coverPaintView
        // Three moves from (100, 200) to (220, 260), then an UP, make one drawn step in history.
        touch(view, 100f to 200f, 140f to 220f, 180f to 240f, 220f to 260f, 220f to 260f)
        assertEquals(1, paint.viewModel.history.size)
        // The stroke never reaches the top-left corner, so that pixel stays fully transparent.
        assertTrue(view.coverPaintBitmap.getPixel(0, 0) == 0)
        paint.v<View>(R.id.revokeAction).performClick()
        assertEquals(0, paint.viewModel.history.size)
        // The undone step waits in queue, ready for redo.
        assertEquals(1, paint.viewModel.queue.size)
        // withdrawAction redoes the step, so history holds one step again.
        paint.v<View>(R.id.withdrawAction).performClick()
        assertEquals(1, paint.viewModel.history.size)
        // wipe mode is picked by touching its button
        touch(paint.v(R.id.wipeAction), 5f to 5f, 5f to 5f)
        assertEquals(PtCoverPaintAction.WIPE, view.action)
        // Two resets in a row leave a single RESET after the DRAW, so the second reset adds no
        // entry.
        paint.v<View>(R.id.resetAction).performClick()
        paint.v<View>(R.id.resetAction).performClick()
        assertEquals(listOf(PtCoverPaintAction.DRAW, PtCoverPaintAction.RESET), paint.viewModel.history.map { it.action })
        // Completing returns RESULT_OK and leaves both steps in the main-body screen's shared
        // steps list.
        paint.v<View>(R.id.completedAction).performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(paint).resultCode)
        assertEquals(2, PtMainBodyActivity.steps.size)
        // The result is delivered by hand because the paint activity was built apart from the
        // main-body screen.
        shadowOf(mainBody).receiveResult(paintIntent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        // Counting now starts from a covered copy: its filePath differs from the one sent to cover
        // paint, url is empty and modeType is the current model's id.
        mainBody.v<View>(R.id.distinguishAction).performClick()
        val bundle = shadowOf(mainBody).nextStartedActivity.getBundleExtra("bundle")!!
        assertNotEquals(paintIntent.getStringExtra("filePath"), bundle.getString("filePath"))
        assertEquals("", bundle.getString("url"))
        assertEquals(PtCount.model.id, bundle.getInt("modeType"))
    }

    /** A stroke handed back with ✓ is shown when cover paint opens again, and undoing it empties the cover. */
    @Test
    fun coverPaintOpenedAgainUndoesEarlierStrokes() {
        val mainBody = mainBody()
        val (paintIntent, paint) = openCoverPaint(mainBody)
        touch(paint.binding.coverPaintView, 100f to 200f, 140f to 220f, 180f to 240f, 180f to 240f)
        // A stroke from (100, 200) to (180, 240) is handed back with completedAction.
        paint.v<View>(R.id.completedAction).performClick()
        shadowOf(mainBody).receiveResult(paintIntent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        // Cover paint opened a second time starts with the earlier stroke already on the cover.
        val again = openCoverPaint(mainBody).second
        val cover = again.binding.coverPaintView.coverPaintBitmap
        assertTrue(painted(cover) > 0)
        // cover is the Bitmap read before the undo, so the check needs undo to clear that same
        // instance.
        again.v<View>(R.id.revokeAction).performClick()
        assertEquals(0, painted(cover))
    }

    /**
     * Reads the whole bitmap into one array of width × height ints and counts the pixels whose
     * ARGB value is not 0, that is, anything other than fully transparent black.
     */
    private fun painted(cover: Bitmap) =
        IntArray(cover.width * cover.height).also { cover.getPixels(it, 0, cover.width, 0, 0, cover.width, cover.height) }.count { it != 0 }

    /** A stroke that a second finger cuts short is a step of its own, so undo takes it off the cover. */
    @Test
    fun strokeCutShortByASecondFingerIsUndone() {
        val paint = openCoverPaint(mainBody()).second
        val view = paint.binding.coverPaintView
        // One finger goes down at (100, 200) and moves through (140, 240) and (180, 280); y is
        // always x + 100.
        listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to 140f, MotionEvent.ACTION_MOVE to 180f)
            .forEach { (action, x) -> view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, x + 100f, 0)) }
        // A second finger, pointer index 1, goes down and up with the two pointers at x 100 and
        // 150, cutting the stroke short before the final UP at (100, 100).
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f))
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50f))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100f, 100f, 0))
        // The cut-short stroke still painted the cover, and a single undo removes all of it.
        assertTrue(painted(view.coverPaintBitmap) > 0)
        paint.v<View>(R.id.revokeAction).performClick()
        assertEquals(0, painted(view.coverPaintBitmap))
    }

    /** Dragging the lower-left handle above the top edge stops at the handle's size: the box never turns over. */
    @Test
    fun lowerLeftHandleDraggedPastTheTopKeepsTheBoxUpright() {
        val box = mainBody().binding.mainBodyBox
        // drawn once, as on screen, so that the handles take their places
        box.draw(Canvas(Bitmap.createBitmap(box.width, box.height, Bitmap.Config.ARGB_8888)))
        // scale fits the 400 by 300 photo inside the box and the offsets centre it, so (x, y) is
        // the photo point (80, 240) in view pixels. For a 1000 by 600 box, scale is min(2.5, 2) =
        // 2 and x = (1000 − 800) / 2 + 160 = 260.
        val scale = minOf(box.width / 400f, box.height / 300f)
        val x = (box.width - 400 * scale) / 2 + 80 * scale
        val y = (box.height - 300 * scale) / 2 + 240 * scale
        // The handle is dragged up 100 photo pixels and then 250, ending at photo y −10, above the
        // top edge the test expects at 60.
        touch(box, x to y, x to y - 100 * scale, x to y - 250 * scale, x to y - 250 * scale)
        // the top edge stays where it was, and the bottom stays below it
        val body = box.mainBodyBox
        // The top must stay at 60 within half a pixel, and the bottom must stay more than one unit
        // below it.
        assertEquals(60f, body.top, 0.5f)
        assertTrue("$body", body.bottom > 61f)
    }

    /** Portrait shows the stroke width slider; landscape shows it while the width is adjusted and hides it 3 s later. */
    @Test
    fun coverPaintStrokeWidthSliderInBothOrientations() {
        // Cover paint is opened directly with a saved 40 by 30 photo and a main-body rectangle
        // that covers the whole photo.
        val intent = Intent(app, PtCoverPaintActivity::class.java)
            .putExtra("filePath", save(photo(40, 30, 5f), File(app.cacheDir, "w.jpg"))).putExtra("mainBody", RectF(0f, 0f, 40f, 30f))
        val portrait = Robolectric.buildActivity(PtCoverPaintActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val slider = portrait.v<SeekBar>(R.id.seekbar)
        assertTrue(slider.isShown)
        // Width of the stroke before the slider is touched; touching at 90 % of the slider's width
        // must make it larger.
        val width = portrait.binding.coverPaintView.strokePaint.strokeWidth
        touch(slider, slider.width * 0.9f to slider.height / 2f, slider.width * 0.9f to slider.height / 2f)
        assertTrue(portrait.binding.coverPaintView.strokePaint.strokeWidth > width)
        // Activities built after this point use landscape resources.
        RuntimeEnvironment.setQualifiers("+land")
        val landscape = Robolectric.buildActivity(PtCoverPaintActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val panel = landscape.v<View>(R.id.seekbarLayout)
        // In landscape the slider panel starts GONE and appears only when the draw button is
        // touched.
        assertEquals(View.GONE, panel.visibility)
        touch(landscape.v(R.id.drawAction), 5f to 5f, 5f to 5f)
        assertEquals(View.VISIBLE, panel.visibility)
        // After three seconds of looper time the panel hides again.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun coverPaintHelpShowsTheVideoDialog() {
        val intent = Intent(app, PtCoverPaintActivity::class.java)
            .putExtra("filePath", save(photo(40, 30, 5f), File(app.cacheDir, "h.jpg"))).putExtra("mainBody", RectF(0f, 0f, 40f, 30f))
        val paint = Robolectric.buildActivity(PtCoverPaintActivity::class.java, intent).setup().get()
        // Help opens a PenHelpDialog whose coverUri ends with the raw resource cover_pen.
        paint.v<View>(R.id.helpAction).performClick()
        val dialog = ShadowDialog.getLatestDialog() as PenHelpDialog
        assertTrue(dialog.isShowing)
        assertTrue(dialog.coverUri.toString().endsWith("/raw/cover_pen"))
        // The dialog's dismiss button closes it.
        dialog.binding.dismissAction.performClick()
        assertTrue(!dialog.isShowing)
        // Closing cover paint sets RESULT_CANCELED as its result.
        paint.v<View>(R.id.closeAction).performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paint).resultCode)
    }
}
