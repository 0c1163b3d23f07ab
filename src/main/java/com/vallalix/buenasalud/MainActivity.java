package com.vallalix.buenasalud;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Hosts the screens: it opens on the brief, and its options menu replaces the shown screen with the
 * brief or one of the ten lessons. Its layout holds the fab that the lesson fragments use.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * On a first launch the brief is shown; otherwise the screen that was showing is restored.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a configuration change the fragment manager restores the screen that was shown.
        if (savedInstanceState == null) {
            show(brief.newInstance());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment screen = screenFor(item.getItemId());
        if (screen == null) {
            return super.onOptionsItemSelected(item);
        }
        show(screen);
        return true;
    }

    /**
     * Each call builds a new screen instance. Ids this menu does not list give null, so
     * onOptionsItemSelected passes them on to the superclass.
     */
    private Fragment screenFor(int itemId) {
        switch (itemId) {
            case R.id.brief: return brief.newInstance();
            case R.id.leccion_1: return leccion_1.newInstance();
            case R.id.leccion_2: return leccion_2.newInstance();
            case R.id.leccion_3: return leccion_3.newInstance();
            case R.id.leccion_4: return leccion_4.newInstance();
            case R.id.leccion_5: return leccion_5.newInstance();
            case R.id.leccion_6: return leccion_6.newInstance();
            case R.id.leccion_7: return leccion_7.newInstance();
            case R.id.leccion_8: return leccion_8.newInstance();
            case R.id.leccion_9: return leccion_9.newInstance();
            case R.id.leccion_10: return leccion_10.newInstance();
            default: return null;
        }
    }

    /**
     * replace keeps one screen in the container at a time. With no back stack entry, Back does not
     * step back through earlier screens. commit() runs later on the main thread, not before this
     * returns.
     */
    private void show(Fragment screen) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, screen).commit();
    }
}
