/*
 * Single finish contract that activities satisfy through their inherited finish.
 */
package app.base;

public interface ScreenFinisher {
    void finish();
}
