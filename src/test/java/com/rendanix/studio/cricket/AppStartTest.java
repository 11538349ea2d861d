package com.rendanix.studio.cricket;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rendanix.studio.cricket.activity.LauncherActivity;
import com.rendanix.studio.cricket.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start as a launcher makes it: the splash hands over to the launcher screen, which
 * shows the stub server's matches and news. Run alone, it is the README's start command: it prints
 * what the screen holds and draws it to target/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStartTest extends AppTest {

    @Test
    public void splashOpensTheLauncherScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await("the splash's 2 s", splash::isFinishing);
        LauncherActivity launcher = next(splash, LauncherActivity.class);
        ViewPager pager = launcher.findViewById(R.id.view_pager);
        RecyclerView news = launcher.findViewById(R.id.recycler_view);
        await("matches and news", () -> pager.getAdapter() != null && news.getAdapter() != null
                && news.getAdapter().getItemCount() > 0);

        String screen = texts(launcher);
        System.out.println("Launcher screen:\n" + screen);
        View root = launcher.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        for (String shown : new String[]{"Home", "Series", "History", "Ranking", "International", " vs "})
            assertTrue(shown + " missing from\n" + screen, screen.contains(shown));
    }
}
