package tasks;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: AppCompatActivity under the name the screens and tasks use.
 */
public class ActivityHost extends AppCompatActivity {
}
