package eu.ixleza.app.heartbeat;

public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background=0x7f0600a3;

    private color() {}
  }

  public static final class dimen {
    public static int camera_view_height=0x7f070057;

    public static int camera_view_width=0x7f070058;

    public static int margin_large=0x7f070240;

    public static int margin_normal=0x7f070241;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_baseline_add_24=0x7f080205;

    public static int ic_launcher_foreground=0x7f080219;

    private drawable() {}
  }

  public static final class id {
    public static int constraintLayout=0x7f0900f9;

    public static int editText=0x7f090161;

    public static int floatingActionButton=0x7f090189;

    public static int graphTextureView=0x7f0901a0;

    public static int scrollview_direction=0x7f090348;

    public static int textView=0x7f0903b8;

    public static int textureView2=0x7f0903c4;

    public static int toolbar=0x7f0903d1;

    private id() {}
  }

  public static final class layout {
    public static int activity_heart=0x7f0c0026;

    private layout() {}
  }

  public static final class menu {
    public static int menu=0x7f0e0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f0f0025;

    public static int ic_launcher_round=0x7f0f0028;

    private mipmap() {}
  }

  public static final class plurals {
    public static int measurement_output_template=0x7f100000;

    private plurals() {}
  }

  public static final class string {
    public static int app_name=0x7f12002c;

    public static int cameraPermissionRequired=0x7f12004c;

    public static int camera_not_found=0x7f12004e;

    public static int cannot_close_camera_device=0x7f120069;

    public static int dateFormat=0x7f120082;

    public static int dateFormatGranular=0x7f120083;

    public static int export_result=0x7f120095;

    public static int new_measurement=0x7f1202c0;

    public static int noFlashWarning=0x7f1202c4;

    public static int no_access_to_camera=0x7f1202c6;

    public static int no_permission_to_take_photos=0x7f1202c8;

    public static int no_valleys_detected=0x7f1202ca;

    public static int output_detected_peaks_header=0x7f1202d5;

    public static int output_header_template=0x7f1202d6;

    public static int output_hint=0x7f1202d7;

    public static int send_output_to=0x7f12032f;

    public static int separator=0x7f120330;

    public static int session_configuration_failed=0x7f120331;

    private string() {}
  }

  public static final class style {
    public static int AppTheme=0x7f13000d;

    private style() {}
  }

  public static final class xml {
    public static int backup_descriptor=0x7f150000;

    private xml() {}
  }
}
