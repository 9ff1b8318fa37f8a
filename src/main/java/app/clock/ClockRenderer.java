/*
 * Builds and paints a layered clock screen: a gradient or flat background, an optional photo, a
 * grid of rotated block images, and stacked date, hour and battery text bands, each with a drop
 * shadow and an optional full-width banner. prepare() reads the current settings and compares each
 * group with the cache fields at the bottom of the class, rebuilding only the layers whose inputs
 * differ. needsRedraw is set by a rotation change, a font change or the first call, and it forces
 * every group to rebuild in that same pass. draw(Canvas) uses only the prebuilt layers plus the
 * live time and battery values from host, so prepare must run first or only the white fill
 * appears. layerY is shared state that updateTextLayers uses to stack the text bands from top to
 * bottom.
 */
package app.clock;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.Log;
import android.view.WindowManager;

import br.com.brarolor.wallpaperclockbatterydigital.R;
import enums.ArrayRanges;
import layers.GradientLayer;
import app.prefs.BitmapCache;
import app.prefs.ImageLayer;
import settings.SettingsStore;
import app.util.EnumStrings;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

final public class ClockRenderer
{

    /**
     * This is the x of every text shader's start and end point. Because each gradient runs
     * straight down, the x value has no effect on the colour at any point.
     */
    private static final float HORIZONTAL_CENTER = 240.0F;

    /**
     * The top of the next text band. updateTextLayers resets it to one sixth of the screen height,
     * then moves it down after building the date band and again after the hour band.
     */
    public int layerY;
    public final SettingsConfig host;
    public Typeface typeface = null;
    /**
     * This is true only when the environment string resource is exactly "PROD". Otherwise draw
     * replaces the date and time with the test values below and shows a fixed battery of 100%.
     */
    public boolean                     isProd      = false;
    /**
     * The test fields are parsed once in the constructor from string resources. A resource that is
     * not a whole number makes the constructor throw NumberFormatException.
     */
    public final int                     testDay;
    public final int                    testMonth;
    public final int                     testHour;
    public final int                   testMinute;

    // ── Estado pré-calculado ──────────────────────────────────
    public Integer rotation                                    = null;

    // Backgrounds / camadas cacheadas
    public Bitmap                   tileBitmap;
    /**
     * The second block image, used on the cells of the pattern where the pick rule in prepare
     * comes out false.
     */
    public Bitmap                   tileBitmapAlt;

    // ── Cache de flags de redesenho ───────────────────────────
    public Boolean         needsRedraw                         = true;   // true = recarregar tudo

    /**
     * The text layers stay null while their feature is off or if building them threw. draw skips
     * every null layer.
     */
    public DateFormatPaint         dateLayer;
    public DateFormatPaintConfig         hourLayer;
    public DatePaint           batteryLayer;
    public GradientLayer       gradientLayer;
    public ImageLayer          imageLayer;

    /**
     * A raw list of BitmapDrawParams, one per grid cell, each with its own Matrix. It is replaced
     * by a new empty list whenever any tile input changes, so turning blocks off leaves nothing to
     * draw.
     */
    public ArrayList             tileItems;

    /**
     * host must already return a usable Context here, because the environment flag and all four
     * test values are read from its resources during construction.
     */
    public ClockRenderer(SettingsConfig host)
    {

        this.host = host;

        // variavel de ambiente
        isProd= host.getContext().getResources().getString(R.string.ambiente).equals("PROD");

        testDay=Integer.parseInt(host.getContext().getResources().getString(R.string.test_day));
        testMonth=Integer.parseInt(host.getContext().getResources().getString(R.string.test_month));
        testHour=Integer.parseInt(host.getContext().getResources().getString(R.string.test_hour));
        testMinute=Integer.parseInt(host.getContext().getResources().getString(R.string.test_minute));
    }

    /**
     * The order of steps matters. Rotation and font are checked first because either can set
     * needsRedraw, and that flag then makes the gradient, image, tile and text sections rebuild in
     * the same call.
     */
    public final void prepare() {
        // ── Rotação ───────────────────────────────────────────
        Integer computedRotation = ((WindowManager) this.host.getContext().getSystemService("window")).getDefaultDisplay().getRotation();
        // On the first call rotation is still null, so this branch always runs once and forces a
        // full build.
        if (rotation == null || !rotation.equals(computedRotation)) {
            rotation = computedRotation;
            this.needsRedraw = true;
        }

        // ── Fonte ─────────────────────────────────────────────
        String fontName = getSettings().getFontType().toLowerCase();
        // The chosen font name is lowercased before the cache check, so two settings that differ
        // only in case count as the same font.
        if (lastFontName == null || !lastFontName.equals(fontName)) {
            lastFontName = fontName;
            this.needsRedraw = true;
            // Fallback chain: the lowercase .ttf asset, then the same name with .TTF, then the
            // bundled font_0001.ttf. The last call is not wrapped, so if it fails too, the
            // exception leaves prepare.
            try {
                typeface = Typeface.createFromAsset(host.getContext().getAssets(), "fonts/" + fontName + ".ttf");
            } catch (Exception e1) {
                try {
                    typeface = Typeface.createFromAsset(host.getContext().getAssets(), "fonts/" + fontName + ".TTF");
                } catch (Exception e2) {
                    typeface = Typeface.createFromAsset(host.getContext().getAssets(), "fonts/font_0001.ttf");
                }
            }
        }

        // ── Gradiente (fundo) ──────────────────────────────────
        try {
            // All gradient inputs are read before the comparison, so the cache holds one
            // consistent snapshot.
            Boolean gradientEnabledVal = getSettings().isBackgroundEnabled();
            Integer gradientStepsVal = getSettings().getBackgroundRepeat();
            Integer gradientColorAVal = getSettings().getBackgroundColorPrimary();
            Boolean gradientReversedVal = getSettings().isBackgroundSecondaryEnabled();
            Integer gradientColorBVal = getSettings().getBackgroundColorSecondary();
            int gradientTypeConstant = EnumStrings.linearGradientType(getSettings().getBackgroundFormat());

            // Each cache field is null before the first build, which counts as a change.
            // gradientType uses 0 as its unset mark, and it is compared through
            // ArrayRanges.isSameRange rather than equality, so two constants in the same range
            // count as unchanged.
            boolean gradientChanged = needsRedraw
                    || gradientEnabled  == null || !gradientEnabled.equals(gradientEnabledVal)
                    || gradientSteps    == null || !gradientSteps.equals(gradientStepsVal)
                    || gradientColorA   == null || !gradientColorA.equals(gradientColorAVal)
                    || gradientReversed == null || !gradientReversed.equals(gradientReversedVal)
                    || gradientColorB   == null || !gradientColorB.equals(gradientColorBVal)
                    || gradientType == 0 || !(ArrayRanges.isSameRange(gradientType,gradientTypeConstant));

            // The cache is updated before the layer is built. If building then throws, no gradient
            // is shown, and the build is not retried until an input differs or needsRedraw is set.
            if (gradientChanged) {
                gradientEnabled  = gradientEnabledVal;
                gradientSteps    = gradientStepsVal;
                gradientColorA   = gradientColorAVal;
                gradientReversed = gradientReversedVal;
                gradientColorB   = gradientColorBVal;
                gradientType     = gradientTypeConstant;

                gradientLayer = null;
                if (gradientEnabledVal) {
                    // The stops go A, middle, A. The middle is colour B only when the secondary
                    // flag is on, so with it off all three stops are A and the fill is flat.
                    int[] colors = new int[]{gradientColorAVal,
                            (!gradientReversedVal ? gradientColorAVal : gradientColorBVal),
                            gradientColorAVal};
                    float[] positions = new float[]{0, 0.5f, 1};
                    Paint gradientPaint = new Paint();
                    // This plain colour is what the fill uses when no shader ends up set. That
                    // happens when the range matches none of the cases, or when a linear loop runs
                    // zero times because the step count is not positive.
                    gradientPaint.setColor(colors[1]);

                    // Range 1 gives vertical linear bands, range 2 a radial gradient, and range 0
                    // horizontal linear bands.
                    switch (ArrayRanges.rangeOf(gradientTypeConstant)) {
                        case 1:
                            // Each pass replaces the shader, so only the last step's shader stays
                            // set. Because it uses REPEAT, its single band repeats down the
                            // screen. Example: a height of 1920 and 4 steps give an integer band
                            // of 480, the last pass spans 1440 to 1920, and the repeat period of
                            // 480 produces four bands.
                            for (int i = 1; i <= gradientStepsVal; i++) {
                                float sy = (i - 1) * (host.getScreenHeight() / gradientStepsVal);
                                float ey = i * (host.getScreenHeight() / gradientStepsVal);
                                gradientPaint.setShader(new LinearGradient(0, sy, 0, ey,
                                        colors, positions, Shader.TileMode.REPEAT));
                            }
                            break;
                        case 2: {
                            double radiusRange;
                            // When the screen height is smaller than its width, the radius is the
                            // full height and the step count is ignored. Otherwise it is the
                            // width divided by the steps in integer arithmetic, and zero steps
                            // throws there.
                            if (host.getScreenHeight() < host.getScreenWidth()) {
                                radiusRange = host.getScreenHeight();
                            } else {
                                radiusRange = host.getScreenWidth() / gradientStepsVal;
                            }
                            // The centre is half the width and height in integer division. REPEAT
                            // makes the rings repeat outward every radiusRange pixels.
                            gradientPaint.setShader(new RadialGradient(
                                    host.getScreenWidth() / 2, host.getScreenHeight() / 2, (float) radiusRange,
                                    colors, positions, Shader.TileMode.REPEAT));
                            break;
                        }
                        case 0:
                            // This is the same scheme as range 1, but along x. Example: a width of
                            // 1080 and 3 steps give a band of 360, and the final shader spans 720
                            // to 1080.
                            for (int i = 1; i <= gradientStepsVal; i++) {
                                float sy = (i - 1) * (host.getScreenWidth() / gradientStepsVal);
                                float ey = i * (host.getScreenWidth() / gradientStepsVal);
                                gradientPaint.setShader(new LinearGradient(sy, 0, ey, 0,
                                        colors, positions, Shader.TileMode.REPEAT));
                            }
                            break;
                    }
                    gradientPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                    // draw uses only this layer's paint, which it applies to a rectangle covering
                    // the whole screen.
                    gradientLayer = new GradientLayer(11, gradientPaint);
                }
            }
        } catch (Exception e) {
            // mantém estado anterior
        }

        // ── Imagem de fundo ───────────────────────────────────
        Boolean imageShowVal = getSettings().prefs.getBoolean("image_show", false);
        // The image reloads only when needsRedraw is true or the show flag flips. A new file saved
        // under the same flag is picked up only on the next forced redraw.
        if (this.needsRedraw || cachedImageShow == null || !cachedImageShow.equals(imageShowVal)) {
            cachedImageShow = imageShowVal;
            imageLayer = null;
            if (imageShowVal) {
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 1 decodes at full resolution. draw places the bitmap at 0,0
                    // without scaling.
                    options.inSampleSize = 1;
                    // The images come from the app's private "images" directory.
                    File file = new File(host.getContext().getApplicationContext().getDir("images", Context.MODE_PRIVATE).getAbsolutePath());
                    // Rotations 1 and 3 select the landscape file, and rotations 0 and 2 select
                    // the portrait file.
                    String imageType = rotation != 0 && rotation != 2 ? "land" : "port";
                    // A screen width of exactly 540 always loads the "low" file, whatever the
                    // orientation.
                    String imageName = this.host.getScreenWidth() == 540 ? "low" : imageType;
                    // decodeFile returns null for a missing or unreadable file. In that case
                    // imageLayer stays null and no photo is drawn.
                    Bitmap bitmap = BitmapFactory.decodeFile(file + "/image_" + imageName + ".jpg", options);
                    if (bitmap != null) {
                        imageLayer = new ImageLayer(bitmap, 4, new Paint());
                    }
                } catch (Exception e) {

                }
            }
        }

        // ── Tiles ─────────────────────────────────────────────
        try {
            Boolean tileEnabledVal = getSettings().isBlocksEnabled();
            String tileNameAVal = getSettings().getBlockOne();
            String tileNameBVal = getSettings().getBlockTwo();
            int tileModeVal = EnumStrings.blockPatternType(getSettings().getBlockFormat());
            Integer tileSizePercentVal = getSettings().getBlockDimension();
            Integer tileGapVal = getSettings().getBlockSpaces();
            Integer tileAngleVal = getSettings().getBlockRotation();

            // This uses the same change test as the gradient. tileMode 0 means unset, and the
            // pattern is compared by range through ArrayRanges.isSameRange.
            boolean tilesChanged = needsRedraw
                    || cachedTileFlag   == null || !cachedTileFlag.equals(tileEnabledVal)
                    || cachedTileNameA  == null || !cachedTileNameA.equals(tileNameAVal)
                    || cachedTileNameB  == null || !cachedTileNameB.equals(tileNameBVal)
                    || tileMode == 0 || !(ArrayRanges.isSameRange(tileMode,tileModeVal))
                    || this.tileSizePercent == null || !this.tileSizePercent.equals(tileSizePercentVal)
                    || this.tileGap     == null || !this.tileGap.equals(tileGapVal)
                    || this.tileAngle   == null || !this.tileAngle.equals(tileAngleVal);

            if (tilesChanged) {
                cachedTileFlag  = tileEnabledVal;
                cachedTileNameA = tileNameAVal;
                cachedTileNameB = tileNameBVal;
                tileMode        = tileModeVal;
                this.tileSizePercent = tileSizePercentVal;
                this.tileGap    = tileGapVal;
                this.tileAngle  = tileAngleVal;

                // The list is replaced even when blocks are turned off, so any earlier grid
                // disappears at the next draw.
                tileItems = new ArrayList();

                if (cachedTileFlag) {

                    if (tileBitmap != null) {
                        tileBitmap.isRecycled();
                    }
                    if (tileBitmapAlt != null) {
                        tileBitmapAlt.isRecycled();
                    }

                    // carrega raw
                    try {
                        // If a named block fails to load, the "BLOCK_00100" entry is tried
                        // instead. That fallback is not wrapped, so its failure reaches the outer
                        // catch and leaves tileItems as the new empty list.
                        tileBitmap = BitmapCache.getInstance(this.host.getContext())
                                .loadBitmap(tileNameAVal);
                    } catch (Exception e) {
                        tileBitmap = BitmapCache.getInstance(this.host.getContext())
                                .loadBitmap("BLOCK_00100");
                    }
                    try {
                        tileBitmapAlt = BitmapCache.getInstance(this.host.getContext())
                                .loadBitmap(tileNameBVal);
                    } catch (Exception e) {
                        tileBitmapAlt = BitmapCache.getInstance(this.host.getContext())
                                .loadBitmap("BLOCK_00100");
                    }

                    // ℹ️ tamanho e offsets

                    Integer tileSize = (rotation % 2 == 0
                            ? this.host.getScreenWidth()
                            : this.host.getScreenHeight()) / 100 * (int) (tileSizePercentVal * 0.1);

                    // tileSize is the width (even rotation) or height (odd rotation) divided by
                    // 100, times a tenth of the percent, all truncated. Example: 1080 and 50% give
                    // 10 × 5 = 50. Spacing is (tileSize/100) × gap, which is 0 here, so any
                    // positive gap is raised to 3. A percent below 10 makes tileSize 0, and the
                    // scaling below then throws into the outer catch.
                    int spacing    = ((tileSize / 100) * tileGapVal);
                    if (tileGapVal > 0 && spacing == 0) {
                        spacing = 3;
                    }
                    // Each image shrinks by the spacing on both sides. With the sizes above it
                    // becomes 50 − 6 = 44 pixels square. Filtering is off.
                    tileBitmap    = Bitmap.createScaledBitmap(tileBitmap, tileSize - spacing * 2, tileSize - spacing * 2, false);
                    tileBitmapAlt = Bitmap.createScaledBitmap(tileBitmapAlt, tileSize - spacing * 2, tileSize - spacing * 2, false);
                    // When the screen is not a whole number of tiles across, one extra tile is
                    // added on each side so the centred grid still covers both edges.
                    int extraCols = this.host.getScreenWidth() % tileSize == 0 ? 0 : 2;
                    int extraRows = this.host.getScreenHeight() % tileSize == 0 ? 0 : 2;
                    int cols = (this.host.getScreenWidth() / tileSize) + extraCols;
                    int rows = (this.host.getScreenHeight() / tileSize) + extraRows;
                    // This offset centres the oversized grid and then moves it back by the
                    // spacing, so each shrunken image sits in the middle of its cell. Example: a
                    // width of 1080 with 50-pixel tiles gives 23 columns, and (1150 − 1080)/2 − 3
                    // = 32, so the first column starts at −32.
                    int offX = (cols * tileSize - this.host.getScreenWidth()) / 2 - spacing;
                    int offY = (rows * tileSize - this.host.getScreenHeight()) / 2 - spacing;

                    Paint tilePaint = new Paint();
                    tilePaint.setAntiAlias(true);

                    for (int x = 0; x < cols; x++) {
                        for (int y = 0; y < rows; y++) {
                            Bitmap use;
                            // Range 0 gives a checkerboard, range 1 alternates rows, range 2
                            // alternates columns, and any other range uses only the first image.
                            boolean pick = switch (ArrayRanges.rangeOf(tileModeVal)) {
                                case 0 -> (x + y) % 2 == 0;
                                case 1 -> y % 2 == 0;
                                case 2 -> x % 2 == 0;
                                default -> true;
                            };
                            use = pick ? tileBitmap : tileBitmapAlt;

                            // Each cell needs its own Matrix because each matrix stores a
                            // different translation. The rotation is in degrees about the image
                            // centre and is applied before the move, so a rotated image can reach
                            // past its cell.
                            Matrix m = new Matrix();
                            if (tileAngleVal != 0) {
                                m.setRotate(tileAngleVal, use.getWidth() / 2, use.getHeight() / 2);
                            }
                            m.postTranslate(tileSize * x - offX, tileSize * y - offY);

                            // Every entry shares one Paint and the same two bitmaps. Only the
                            // matrix differs between entries.
                            tileItems.add(new BitmapDrawParams(use, m, tilePaint));
                        }
                    }
                }
            }
        } catch (Exception e) {

        }

        // Text layers are updated while needsRedraw is still true, so a rotation, font change or
        // first run forces them to rebuild too. Clearing the flag must stay after this call.
        updateTextLayers();
        this.needsRedraw = false;
    }

    /**
     * This turns a size setting into pixels. The shorter screen side is divided by 102 in integer
     * arithmetic and then multiplied by the setting. Example: a 1080 × 1920 screen gives 10 per
     * unit, so a size of 30 becomes 300. The result is passed to fitTextSize as the target text
     * width.
     */
    public final int unitSize(Integer size) {
        int min = this.host.getScreenWidth() > this.host.getScreenHeight() ? this.host.getScreenHeight() : this.host.getScreenWidth();
        return (min / 102) * size;
    }

    /**
     * Desenha o fundo, os tiles e as faixas de data, hora e bateria.
     */
    public final void draw(Canvas canvas) {
        // The painting order runs from back to front: white, gradient, photo, tiles, then the
        // date, hour and battery bands.
        canvas.drawColor(Color.WHITE);
        float bgX = 0f;
        float bgY = 0f;

        if ( this.gradientLayer != null) {
            canvas.drawRect(0, 0, this.host.getScreenWidth(), this.host.getScreenHeight(), (Paint) this.gradientLayer.paint);
        }
        if ( this.imageLayer != null) {
            canvas.drawBitmap( this.imageLayer.bitmap, bgX, bgY, this.imageLayer.paint);
        }
        if ( this.tileItems != null) {
            for ( Object item :  this.tileItems) {
                BitmapDrawParams p = (BitmapDrawParams) item;
                canvas.drawBitmap(p.bitmap, p.matrix, p.paint);
            }
        }

        if ( this.dateLayer != null) {
            // textShadow is 2.5% of the band height. The banner extends five times that amount
            // above and below the band. Example: a height of 80 gives a 2-pixel shadow and a
            // 10-pixel banner margin.
            float textShadow = this.dateLayer.offset * 0.025f;
            Calendar calendar = Calendar.getInstance();
            // Outside production only the day and month are overridden, while the year and real
            // time are kept. Calendar.MONTH counts from zero, so a test month of 0 means January.
            if(!isProd){
                calendar.set(Calendar.DAY_OF_MONTH,testDay);
                calendar.set(Calendar.MONTH,testMonth);
            }


            String txt =  this.dateLayer.dateFormat.format(calendar.getTime());
            // Dots are removed after uppercasing, and every "/" from the pattern is then replaced
            // by the separator label. replaceAll treats the label as a replacement string, so a
            // "$" or backslash in it has special meaning.
            txt=txt.toUpperCase().replace(".", "");
            txt = txt.replaceAll("/", this.dateLayer.label);

            // 🔧 desenha fundo da faixa (tarja com largura total da tela)
            if (this.dateLayer.banner != null) {
                // drawText uses y as the baseline. With a baseline at position plus offset, the
                // glyphs fill the band from position downward, and the banner wraps that band with
                // its margin.
                float top = this.dateLayer.position - textShadow * 5;       // margem vertical acima do texto
                float bottom = this.dateLayer.position + this.dateLayer.offset + textShadow * 5; // margem abaixo do texto
                float left = 0f;
                float right = this.host.getScreenWidth();

                canvas.drawRect(left, top, right, bottom, this.dateLayer.banner);
            }

            // The text is drawn twice, offset by ±2.5 % of the glyph height, to fake a drop shadow.
            // The first pass (the shadow paint) lies underneath.
            canvas.drawText(txt, this.host.getScreenWidth() / 2 + textShadow, this.dateLayer.position +  this.dateLayer.offset + textShadow, this.dateLayer.shadow);
            canvas.drawText(txt, this.host.getScreenWidth() / 2 - textShadow, this.dateLayer.position + this.dateLayer.offset - textShadow, this.dateLayer.paint);

        }


        if ( this.hourLayer != null) {
            float textShadow = this.hourLayer.offset * 0.025f;
            Calendar calendar = Calendar.getInstance();
            // Only the hour and minute are overridden here, so the seconds and the date stay real.
            if(!isProd){
                calendar.set(Calendar.HOUR_OF_DAY,testHour);
                calendar.set(Calendar.MINUTE,testMinute);
            }

            if (this.hourLayer.banner != null) {
                float top = this.hourLayer.position - textShadow * 5;       // margem vertical acima do texto
                float bottom = this.hourLayer.position + this.hourLayer.offset + textShadow * 5; // margem abaixo do texto
                float left = 0f;
                float right = this.host.getScreenWidth();

                canvas.drawRect(left, top, right, bottom, this.hourLayer.banner);
            }

            // The shadow paint draws the lower copy, as in the date band.
            canvas.drawText(this.hourLayer.dateFormat.format(calendar.getTime()), this.host.getScreenWidth() / 2 + textShadow, this.hourLayer.position + this.hourLayer.offset + textShadow, this.hourLayer.shadow);
            // This is the foreground pass. Formatting is repeated from the same Calendar, so the
            // text always matches the shadow copy.
            canvas.drawText(this.hourLayer.dateFormat.format(calendar.getTime()), this.host.getScreenWidth() / 2 - textShadow, this.hourLayer.position + this.hourLayer.offset - textShadow, this.hourLayer.paint);

        }

        if ( this.batteryLayer != null) {
            // This band uses margin where the other two use offset. The shadow and banner
            // arithmetic is the same.
            float textShadow = this.batteryLayer.margin * 0.025f;

            // Outside production the percentage is fixed at 100 %. The battery status suffix is
            // added only when the layer's bold flag is set.
            String txt = (isProd?("" + this.host.getBatteryLevel() + "%" + ( this.batteryLayer.bold ? " " +  this.host.getBatteryStatus() : "")):("100%" + ( this.batteryLayer.bold ? " " +  this.host.getBatteryStatus() : "")));


// 🔧 desenha fundo da faixa (tarja com largura total da tela)
            if ( this.batteryLayer.banner != null) {
                // The banner is laid out the same way as the date band, spanning the full screen
                // width.
                float top =  this.batteryLayer.position - textShadow * 5;       // margem vertical acima do texto
                float bottom =  this.batteryLayer.position +  this.batteryLayer.margin + textShadow * 5; // margem abaixo do texto
                float left = 0f;
                float right = this.host.getScreenWidth();

                canvas.drawRect(left, top, right, bottom, this.batteryLayer.banner);
            }

            canvas.drawText(txt, this.host.getScreenWidth() / 2 + textShadow, this.batteryLayer.position +  this.batteryLayer.margin + textShadow,  this.batteryLayer.shadow);
            // Both passes use the same centred x, one shifted right and down and the other left
            // and up, exactly as in the date band.
            canvas.drawText(txt, this.host.getScreenWidth() / 2 - textShadow, this.batteryLayer.position +  this.batteryLayer.margin - textShadow,  this.batteryLayer.paint);

        }

    }

    // ── Component preferences helpers ─────────────────────────
    public final SettingsStore getSettings() {
        // Every settings read goes through getInstance, so one prepare pass calls it dozens of
        // times.
        return SettingsStore.getInstance(this.host.getContext());
    }

    /**
     * Recria os objetos Paint e layers de Date, Hour e Battery quando os SharedPreferences mudam.
     */
    public final void updateTextLayers() {

        // This reset happens before the change check. When nothing changed, layerY stays at one
        // sixth, and the existing layers keep the positions they were built with.
        this.layerY=this.host.getScreenHeight()/6;

        final Boolean showLine = getSettings().isBannerEnabled();
        final Integer bannerColor = getSettings().getBannerColor();
        final Integer primaryColor = getSettings().getPrimaryColor();
        final Boolean secondaryColorEnabled = getSettings().isSecondaryColorEnabled();
        final Integer secondaryColor = getSettings().getSecondaryColor();
        final Integer shadowColor = getSettings().getShadowColor();
        final Boolean dateEnabledVal = getSettings().isDateEnabled();
        final int dateFormatTypeConstant = EnumStrings.formatDataType(getSettings().getFormat());
        // The label is the string resource matching the chosen separator. It replaces each "/" of
        // the date pattern in draw.
        final String dateLabel = host.getContext().getText(EnumStrings.separatorDataFormatLabel(EnumStrings.separatorDataType(getSettings().getSeparator()))).toString();
        final Integer dateSizeVal = getSettings().getDateFontSize();
        final Boolean hourEnabledVal = getSettings().isHourEnabled();
        // This value is a string resource id. The hour section compares it with
        // R.string.format_time_0001 to choose 12-hour or 24-hour time.
        final Integer timeFormatTypeConstant = EnumStrings.formatTimeLabel(EnumStrings.formatTimeType(getSettings().getTimeFormat()));
        final Boolean hourFlagVal = getSettings().getShowAmPm();
        final Integer hourSizeVal = getSettings().getTimeFontSize();
        final Boolean batteryEnabledVal = getSettings().isBatteryEnabled();
        final Boolean batteryFlagVal = getSettings().isBatteryStatusShown();
        final Integer batterySizeVal = getSettings().getBatteryFontSize();
        final String dateFormatVal = EnumStrings.dateFormatPattern(dateFormatTypeConstant);


        // The date format is compared by its resulting pattern string rather than its type, so two
        // types with the same pattern count as unchanged. needsRedraw makes this true after any
        // rotation or font change.
        boolean textChanged = this.needsRedraw
                || cachedShowLine         == null || !cachedShowLine.equals(showLine)
                || cachedBannerColor        == null || !cachedBannerColor.equals(bannerColor)
                || cachedPrimaryColor       == null || !cachedPrimaryColor.equals(primaryColor)
                || cachedSecondaryColorEnabled  == null || !cachedSecondaryColorEnabled.equals(secondaryColorEnabled)
                || cachedSecondaryColor        == null || !cachedSecondaryColor.equals(secondaryColor)
                || cachedShadowColor        == null || !cachedShadowColor.equals(shadowColor)
                || cachedDateSize         == null || !cachedDateSize.equals(dateSizeVal)
                || cachedHourSize         == null || !cachedHourSize.equals(hourSizeVal)
                || dateEnabled        == null || !dateEnabled.equals(dateEnabledVal)
                || cachedDateFormat       == null || !cachedDateFormat.equals(dateFormatVal)
                || cachedDateLabel        == null || !cachedDateLabel.equals(dateLabel)
                || cachedHourFormat       == null || !cachedHourFormat.equals(timeFormatTypeConstant)
                || cachedHourFlag         == null || !cachedHourFlag.equals(hourFlagVal)
                || cachedHourEnabled      == null || !cachedHourEnabled.equals(hourEnabledVal)
                || cachedBatteryEnabled   == null || !cachedBatteryEnabled.equals(batteryEnabledVal)
                || cachedBatteryCharging  == null || !cachedBatteryCharging.equals(batteryFlagVal)
                || cachedBatterySize      == null || !cachedBatterySize.equals(batterySizeVal);

        // When no input changed, all three text layers and their paints are kept as they are.
        if (!textChanged) return;

        // persiste no cache
        this.cachedShowLine        = showLine;
        this.cachedBannerColor       = bannerColor;
        this.cachedPrimaryColor      = primaryColor;
        this.cachedSecondaryColorEnabled = secondaryColorEnabled;
        this.cachedSecondaryColor       = secondaryColor;
        this.cachedShadowColor       = shadowColor;
        this.cachedDateSize        = dateSizeVal;
        this.dateEnabled       = dateEnabledVal;
        this.cachedDateFormat      = dateFormatVal;
        this.cachedDateLabel       = dateLabel;
        this.cachedHourEnabled     = hourEnabledVal;
        this.cachedHourFormat      = timeFormatTypeConstant;
        this.cachedHourFlag        = hourFlagVal;
        this.cachedHourSize        = hourSizeVal;
        this.cachedBatteryEnabled  = batteryEnabledVal;
        this.cachedBatteryCharging = batteryFlagVal;
        this.cachedBatterySize     = batterySizeVal;

        // ── Data ──────────────────────────────────────────────
        try {
            // Each band is cleared first and built in its own try. A failure leaves only that band
            // null, and the bands below are still built.
            this.dateLayer = null;
            if ( dateEnabledVal) {
                final Paint dateForeground = new Paint();
                dateForeground.setTypeface(typeface);
                // The text size is chosen so the sample "HH/HHH/HHHH" measures unitSize pixels
                // wide. The shadow paint is sized the same way so both copies line up.
                fitTextSize(dateForeground, unitSize(dateSizeVal), "HH/HHH/HHHH");
                dateForeground.setTextAlign(Paint.Align.CENTER);
                dateForeground.setAntiAlias(true);
                // The height of "/" in this paint becomes the band height and the vertical span of
                // both shaders.
                final Rect LINE_2_BOUNDS = new Rect();
                dateForeground.getTextBounds("/", 0, 1, LINE_2_BOUNDS);

                int[] colors = new int[]{primaryColor, (secondaryColorEnabled ? secondaryColor : primaryColor), primaryColor};
                float[] positions = new float[]{0, 0.5f, 1};
                // The shader uses absolute screen coordinates from layerY down by the band height,
                // matching where draw places the band. CLAMP paints any glyph part outside that
                // span in the primary colour.
                dateForeground.setShader(new LinearGradient(HORIZONTAL_CENTER, this.layerY, HORIZONTAL_CENTER, this.layerY + LINE_2_BOUNDS.height(), colors, positions, Shader.TileMode.CLAMP));

                final Paint dateShadow = new Paint();
                dateShadow.setTypeface(typeface);
                fitTextSize(dateShadow, unitSize(dateSizeVal), "HH/HHH/HHHH");
                dateShadow.setTextAlign(Paint.Align.CENTER);
                dateShadow.setAntiAlias(true);
                // Two identical stops make the shader a solid colour, so the shadow uses one flat
                // colour.
                int[] shadowColors = new int[]{shadowColor, shadowColor};       // cor sólida
                float[] shadowPositions = new float[]{0, 1};

                dateShadow.setShader(new LinearGradient(
                        HORIZONTAL_CENTER, this.layerY,
                        HORIZONTAL_CENTER, this.layerY + LINE_2_BOUNDS.height(),
                        shadowColors, shadowPositions, Shader.TileMode.CLAMP
                ));

                final Paint dateBanner = new Paint();
                dateBanner.setColor(bannerColor);



                // The banner paint is passed only when banners are on. draw checks it for null
                // before filling the strip.
                this.dateLayer = new DateFormatPaint(
                        this.layerY,
                        LINE_2_BOUNDS.height(),
                        new SimpleDateFormat(dateFormatVal),
                        dateLabel,
                        dateSizeVal,
                        dateForeground,
                        dateShadow,
                        showLine ? dateBanner : null
                );

                // The next band starts after this band's height plus a gap of screen height times
                // scale, truncated. Example: a height of 1920 and a scale of 0.02 give a gap of
                // 38.
                this.layerY += LINE_2_BOUNDS.height() + (int) (this.host.getScreenHeight()* this.host.getScale());
            }
        } catch ( Exception ignored) {}

        // ── Hora ──────────────────────────────────────────────
        try {
            this.hourLayer = null;
            if ( hourEnabledVal) {
                final Paint hourForeground = new Paint();
                hourForeground.setTypeface(typeface);
                // The eight-letter sample sets the hour band's width to unitSize of the hour size.
                fitTextSize(hourForeground, unitSize(hourSizeVal), "HHHHHHHH");
                hourForeground.setTextAlign(Paint.Align.CENTER);
                hourForeground.setAntiAlias(true);
                final Rect LINE_BOUNDS = new Rect();
                hourForeground.getTextBounds("/", 0, 1, LINE_BOUNDS);

                int[] colors = new int[]{primaryColor, (secondaryColorEnabled ? secondaryColor : primaryColor), primaryColor};
                float[] positions = new float[]{0, 0.5f, 1};
                hourForeground.setShader(new LinearGradient(HORIZONTAL_CENTER, this.layerY, HORIZONTAL_CENTER, this.layerY + LINE_BOUNDS.height(), colors, positions, Shader.TileMode.CLAMP));

                final Paint hourShadow = new Paint();
                hourShadow.setTypeface(typeface);
                fitTextSize(hourShadow, unitSize(hourSizeVal), "HHHHHHHH");
                hourShadow.setTextAlign(Paint.Align.CENTER);
                hourShadow.setAntiAlias(true);

                int[] shadowColors = new int[]{shadowColor, shadowColor};       // cor sólida
                float[] shadowPositions = new float[]{0, 1};

                hourShadow.setShader(new LinearGradient(
                        HORIZONTAL_CENTER, this.layerY,
                        HORIZONTAL_CENTER, this.layerY + LINE_BOUNDS.height(),
                        shadowColors, shadowPositions, Shader.TileMode.CLAMP
                ));

                // 12h quando o formato é format_time_0001, senão 24h
                String timePattern = (timeFormatTypeConstant == R.string.format_time_0001) ? "hh:mm" : "HH:mm";
// se flag estiver ligado, coloca só o 'a' para AM/PM
                timePattern += hourFlagVal ? " a" : "";

                // The banner is a plain fill of the banner colour, and no shader is set on it.
                final Paint hourBanner = new Paint();
                hourBanner.setColor(bannerColor);

                this.hourLayer = new DateFormatPaintConfig(
                        this.layerY,
                        LINE_BOUNDS.height(),
                        new SimpleDateFormat(timePattern),
                        hourSizeVal,
                        hourForeground,
                        hourShadow,
                        showLine ? hourBanner : null
                );

                // The battery band, built next, starts below this one.
                this.layerY += LINE_BOUNDS.height() + (int) (this.host.getScreenHeight()* this.host.getScale());
            }
        } catch ( Exception ignored) {}

        // ── Battery ───────────────────────────────────────────
        try {
            this.batteryLayer = null;
            if ( batteryEnabledVal) {
                final Paint batteryForeground = new Paint();
                batteryForeground.setTypeface(typeface);
                // The sixteen-letter sample gives the battery text a smaller size than the other
                // bands for the same size setting.
                fitTextSize(batteryForeground, unitSize(batterySizeVal), "HHHHHHHHHHHHHHHH");
                batteryForeground.setTextAlign(Paint.Align.CENTER);
                batteryForeground.setAntiAlias(true);
                final Rect LINE_BOUNDS = new Rect();
                batteryForeground.getTextBounds("/", 0, 1, LINE_BOUNDS);

                // This colour rule matches the other bands, with its test written the other way
                // round: the middle stop is the secondary colour only when that colour is enabled.
                int[] colors = new int[]{primaryColor, (!secondaryColorEnabled ? primaryColor : secondaryColor), primaryColor};
                float[] positions = new float[]{0, 0.5f, 1};
                batteryForeground.setShader(new LinearGradient(HORIZONTAL_CENTER, this.layerY, HORIZONTAL_CENTER, this.layerY + LINE_BOUNDS.height(), colors, positions, Shader.TileMode.CLAMP));
                final Paint batteryShadow = new Paint();
                batteryShadow.setTypeface(typeface);
                fitTextSize(batteryShadow, unitSize(batterySizeVal), "HHHHHHHHHHHHHHHH");
                batteryShadow.setTextAlign(Paint.Align.CENTER);
                batteryShadow.setAntiAlias(true);

                int[] shadowColors = new int[]{shadowColor, shadowColor};       // cor sólida
                float[] shadowPositions = new float[]{0, 1};

                batteryShadow.setShader(new LinearGradient(
                        HORIZONTAL_CENTER, this.layerY,
                        HORIZONTAL_CENTER, this.layerY + LINE_BOUNDS.height(),
                        shadowColors, shadowPositions, Shader.TileMode.CLAMP
                ));

                final Paint batteryBanner = new Paint();
                batteryBanner.setColor(bannerColor);


                // This is the last band, so layerY is not moved afterward. draw reads this layer's
                // margin and bold values.
                this.batteryLayer = new DatePaint(
                        this.layerY,
                        LINE_BOUNDS.height(),
                        batterySizeVal,
                        batteryFlagVal,
                        batteryForeground,
                        batteryShadow,
                        showLine ? batteryBanner : null
                );

            }
        } catch ( Exception ignored) {}
    }

    /**
     * The text size is scaled linearly. The text is measured at 48, then the size is multiplied by
     * the ratio of wanted width to measured width. Example: a wanted width of 300 and a sample
     * measuring 240 at size 48 give a size of 60. A measured width of 0 makes the float division
     * give Infinity, or NaN when the wanted width is also 0.
     */
    public final void fitTextSize(Paint paint, float desiredWidth, String text) {
        // log de entrada
        Log.i("TEXT_SIZE_FOR_WIDTH", "Screen [" +this.host.getScreenWidth() + "x" +this.host.getScreenHeight() + "]");
        Log.i("TEXT_SIZE_FOR_WIDTH", "Width [" + desiredWidth + "]");
        Log.i("TEXT_SIZE_FOR_WIDTH", "Text [" + text + "]");
        // tamanho inicial “base” pra calcular proporção
        float baseTextSize = 48f;
        // The measurement only works because the text size is set to the base value here. The
        // paint already carries the typeface, so the ratio reflects that font's glyphs.
        paint.setTextSize(baseTextSize);

        android.graphics.Rect bounds = new android.graphics.Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);

        float widthWithBase = bounds.width();
        float computedTextSize = (desiredWidth / widthWithBase) * baseTextSize;

        // logs
        Log.i("TEXT_SIZE_FOR_WIDTH", "Bounds Width [" + bounds.width() + "]");
        Log.i("TEXT_SIZE_FOR_WIDTH", "desiredTextSize [" + computedTextSize + "]");

        paint.setTextSize(computedTextSize);
    }


    // ── Cache fields ──────────────────────────────────────────
    public String lastFontName;

    // Gradient
    public Boolean gradientEnabled;
    /**
     * Like the other cache fields, these start null, and the first comparison treats null as a
     * change.
     */
    public Integer gradientSteps;
    public Integer gradientColorA;
    public Boolean gradientReversed;
    public Integer gradientColorB;
    /**
     * Zero means no gradient type is cached yet, and it forces a rebuild.
     */
    public int gradientType = 0;

    // Tile
    public Boolean cachedTileFlag;
    public String  cachedTileNameA;
    public String  cachedTileNameB;
    /**
     * Zero means no tile pattern is cached yet, and it forces a rebuild.
     */
    public int tileMode         = 0;
    public Integer tileSizePercent;
    public Integer tileGap;
    public Integer tileAngle;

    // Date text
    public Boolean cachedShowLine;
    public Integer cachedBannerColor;
    public Integer cachedPrimaryColor;
    public Boolean cachedSecondaryColorEnabled;
    public Integer cachedSecondaryColor;
    public Integer cachedShadowColor;
    public Integer cachedDateSize;
    /**
     * This caches the date-enabled setting beside the other text inputs and is checked in the same
     * change test.
     */
    public Boolean dateEnabled;
    public String  cachedDateFormat;
    public String  cachedDateLabel;

    // Hour text
    public Boolean cachedHourEnabled;
    public Integer cachedHourFormat;
    public Boolean cachedHourFlag;
    public Integer cachedHourSize;

    // Battery text
    public Boolean cachedBatteryEnabled;
    /**
     * This holds the isBatteryStatusShown setting, which decides whether draw adds the status text
     * after the percentage.
     */
    public Boolean cachedBatteryCharging;
    public Integer cachedBatterySize;
    /**
     * This is the last image_show flag seen. Null before the first prepare makes the image section
     * run once.
     */
    public Boolean cachedImageShow;

}
