package eu.ixleza.app.heartbeat;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;
import android.view.TextureView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Measures the pulse with the back camera and its light: a finger on the lens turns the preview
 * red, and each beat darkens it a little. The average red brightness of the preview frames is
 * collected over a fixed window, the valleys of that signal are counted, and the rate between
 * the first and the last valley is shown in beats per minute.
 */
public class HeartActivity extends Activity implements TextureView.SurfaceTextureListener {

    /** The measuring window. */
    static final long WINDOW_MS = 20_000;
    /** A valley is the lowest sample within this distance on both sides (allows up to 240 bpm). */
    static final long VALLEY_NEIGHBOURHOOD_MS = 250;
    /** A valley lies below the mean of the samples within this distance (removes slow drift). */
    static final long LOCAL_MEAN_MS = 1_000;

    private TextureView textureView;
    private TextView textView;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private final List<Long> times = new ArrayList<>();
    private final List<Float> reds = new ArrayList<>();
    private boolean measuring;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_heart);
        textureView = findViewById(R.id.textureView2);
        textView = findViewById(R.id.textView);
        textureView.setSurfaceTextureListener(this);
        findViewById(R.id.floatingActionButton).setOnClickListener(v -> newMeasurement());
        newMeasurement();
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        closeCamera();
        super.onPause();
    }

    /** Forgets the samples and measures again from the next frame. */
    void newMeasurement() {
        times.clear();
        reds.clear();
        measuring = true;
        textView.setText(getString(R.string.output_hint, WINDOW_MS / 1000));
    }

    private void startCamera() {
        if (checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            showMessage(R.string.cameraPermissionRequired);
            return;
        }
        CameraManager manager = (CameraManager) getSystemService(CAMERA_SERVICE);
        String cameraId;
        boolean flash;
        try {
            cameraId = backCamera(manager);
            if (cameraId == null) {
                showMessage(R.string.camera_not_found);
                return;
            }
            flash = Boolean.TRUE.equals(manager.getCameraCharacteristics(cameraId)
                    .get(CameraCharacteristics.FLASH_INFO_AVAILABLE));
        } catch (CameraAccessException e) {
            showMessage(R.string.no_access_to_camera);
            return;
        }
        if (cameraDevice != null || !textureView.isAvailable()) {
            return; // opened once the preview surface is there
        }
        if (!flash) {
            Toast.makeText(this, R.string.noFlashWarning, Toast.LENGTH_LONG).show();
        }
        try {
            manager.openCamera(cameraId, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(@NonNull CameraDevice camera) {
                    cameraDevice = camera;
                    startPreview(camera);
                }

                @Override
                public void onDisconnected(@NonNull CameraDevice camera) {
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(@NonNull CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    showMessage(R.string.no_access_to_camera);
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            showMessage(R.string.no_access_to_camera);
        }
    }

    private static String backCamera(CameraManager manager) throws CameraAccessException {
        for (String id : manager.getCameraIdList()) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK) {
                return id;
            }
        }
        return null;
    }

    private void startPreview(CameraDevice camera) {
        SurfaceTexture texture = textureView.getSurfaceTexture();
        if (texture == null) {
            return;
        }
        texture.setDefaultBufferSize(176, 144);
        Surface surface = new Surface(texture);
        try {
            camera.createCaptureSession(Collections.singletonList(surface),
                    new CameraCaptureSession.StateCallback() {
                        @Override
                        public void onConfigured(@NonNull CameraCaptureSession captureSession) {
                            if (cameraDevice == null) {
                                return;
                            }
                            session = captureSession;
                            try {
                                CaptureRequest.Builder request =
                                        camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
                                request.addTarget(surface);
                                request.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_TORCH);
                                captureSession.setRepeatingRequest(request.build(), null, null);
                            } catch (CameraAccessException | IllegalStateException e) {
                                showMessage(R.string.no_access_to_camera);
                            }
                        }

                        @Override
                        public void onConfigureFailed(@NonNull CameraCaptureSession captureSession) {
                            showMessage(R.string.session_configuration_failed);
                        }
                    }, null);
        } catch (CameraAccessException e) {
            showMessage(R.string.no_access_to_camera);
        }
    }

    private void closeCamera() {
        try {
            if (session != null) {
                session.close();
            }
            if (cameraDevice != null) {
                cameraDevice.close();
            }
        } catch (RuntimeException e) {
            Toast.makeText(this, R.string.cannot_close_camera_device, Toast.LENGTH_SHORT).show();
        } finally {
            session = null;
            cameraDevice = null;
        }
    }

    private void showMessage(int resId) {
        measuring = false;
        textView.setText(resId);
    }

    /** Takes one preview frame while a measurement runs; shows the result once the window is full. */
    void measureFrame(Bitmap frame, long timeMs) {
        if (!measuring || frame == null) {
            return;
        }
        times.add(timeMs);
        reds.add(averageRed(frame));
        long elapsed = timeMs - times.get(0);
        if (elapsed < WINDOW_MS) {
            textView.setText(getString(R.string.output_hint, (WINDOW_MS - elapsed + 999) / 1000));
            return;
        }
        measuring = false;
        long[] t = new long[times.size()];
        float[] v = new float[reds.size()];
        for (int i = 0; i < t.length; i++) {
            t[i] = times.get(i);
            v[i] = reds.get(i);
        }
        int[] valleys = valleys(t, v);
        int bpm = beatsPerMinute(t, valleys);
        if (bpm <= 0) {
            textView.setText(R.string.no_valleys_detected);
            return;
        }
        textView.setText(getResources().getQuantityString(R.plurals.measurement_output_template,
                bpm, bpm, valleys.length, elapsed / 1000f));
    }

    static float averageRed(Bitmap frame) {
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        long sum = 0;
        for (int pixel : pixels) {
            sum += Color.red(pixel);
        }
        return pixels.length == 0 ? 0f : (float) sum / pixels.length;
    }

    /** Indexes of the samples that lie below their local mean and are the lowest in their neighbourhood. */
    static int[] valleys(long[] times, float[] values) {
        List<Integer> found = new ArrayList<>();
        int n = values.length;
        for (int i = 0; i < n; i++) {
            if (times[i] - times[0] < VALLEY_NEIGHBOURHOOD_MS || times[n - 1] - times[i] < VALLEY_NEIGHBOURHOOD_MS) {
                continue; // a valley needs its whole neighbourhood inside the window
            }
            double sum = 0;
            int count = 0;
            boolean lowest = true;
            for (int j = 0; j < n; j++) {
                long distance = Math.abs(times[j] - times[i]);
                if (distance <= LOCAL_MEAN_MS) {
                    sum += values[j];
                    count++;
                }
                // ties go to the first of equal samples
                if (j != i && distance <= VALLEY_NEIGHBOURHOOD_MS
                        && (j < i ? values[j] <= values[i] : values[j] < values[i])) {
                    lowest = false;
                }
            }
            if (lowest && values[i] < sum / count) {
                found.add(i);
            }
        }
        int[] result = new int[found.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = found.get(i);
        }
        return result;
    }

    /** The rate between the first and the last valley, or 0 with fewer than two valleys. */
    static int beatsPerMinute(long[] times, int[] valleys) {
        if (valleys.length < 2) {
            return 0;
        }
        long span = times[valleys[valleys.length - 1]] - times[valleys[0]];
        return span <= 0 ? 0 : Math.round(60_000f * (valleys.length - 1) / span);
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        startCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        closeCamera();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        if (measuring) {
            measureFrame(textureView.getBitmap(64, 48), SystemClock.elapsedRealtime());
        }
    }
}
