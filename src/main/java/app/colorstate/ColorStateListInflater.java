/*
 * Builds a ColorStateList from a selector XML resource. createFromXml moves the parser to the
 * first start tag and hands off to createFromXmlInner. That method requires the tag to be selector
 * and reads each item child into a color and a state spec. Colors and specs sit in two parallel
 * growable arrays sharing one count, then are copied to exact-size arrays for the ColorStateList
 * constructor.
 */
package app.colorstate;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.Xml;


import androidx.core.R;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    public static ColorStateList createFromXmlInner(Resources resources, XmlPullParser xmlPullParser, AttributeSet attributeSet, Resources.Theme theme)
            throws IOException, XmlPullParserException {
        String name = xmlPullParser.getName();
        if (name.equals("selector")) {
            int[] colorList;
            // Items are taken only one level below the selector and deeper tags are skipped; the
            // loop ends at the selector's own end tag or at the end of the document.
            int depth = xmlPullParser.getDepth() + 1;
            int[][] stateSpecs = new int[20][];
            int[] colors = new int[stateSpecs.length];
            int count = 0;
            while (true) {
                int next = xmlPullParser.next();
                if (next == XmlPullParser.END_DOCUMENT) {
                    break;
                }
                int currentDepth = xmlPullParser.getDepth();
                if (currentDepth < depth && next == XmlPullParser.END_TAG) {
                    break;
                } else if (next == XmlPullParser.START_TAG && currentDepth <= depth && xmlPullParser.getName().equals("item")) {
                    int[] attrs = R.styleable.ColorStateListItem;

                    // With a theme, theme attribute references in the item are resolved against
                    // it; without one, only plain resource values are read. The values come from
                    // attributeSet, which must describe the parser's current item tag.
                    TypedArray typedArray = theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
                    // An item with no color gets Color.MAGENTA.
                    int color = typedArray.getColor(0, Color.MAGENTA);
                    float alphaMod = 1.0f;
                    // Index 1 wins over index 2 when both are present; with neither, the factor
                    // stays 1.0 and the color's own alpha is kept.
                    if (typedArray.hasValue(1)) {
                        alphaMod = typedArray.getFloat(1, 1.0f);
                    } else if (typedArray.hasValue(2)) {
                        alphaMod = typedArray.getFloat(2, 1.0f);
                    }
                    typedArray.recycle();
                    int attributeCount = attributeSet.getAttributeCount();
                    int[] stateSpec = new int[attributeCount];
                    int stateCount = 0;
                    for (int i = 0; i < attributeCount; i++) {
                        int attributeNameResource = attributeSet.getAttributeNameResource(i);
                        // android:color, android:alpha and R.attr.alpha are not states. Every other
                        // attribute becomes an entry in the state spec.
                        if (!(attributeNameResource == android.R.attr.color || attributeNameResource == android.R.attr.alpha || attributeNameResource == R.attr.alpha)) {
                            // A state written as false is stored negated, so state_pressed="true"
                            // with state_enabled="false" gives the spec [state_pressed,
                            // -state_enabled], which matches only when pressed and not enabled.
                            if (!attributeSet.getAttributeBooleanValue(i, false)) {
                                attributeNameResource = -attributeNameResource;
                            }
                            stateSpec[stateCount++] = attributeNameResource;
                        }
                    }

                    // Cuts the spec down to the stateCount entries filled; an item with no state
                    // attributes gets an empty spec, which matches any state.
                    int[] trimmedStateSpec = StateSet.trimStateSet(stateSpec, stateCount);
                    // For example, alpha 255 with alphaMod 0.5 gives round(127.5) = 128, so the alpha
                    // byte becomes 0x80 and RGB is unchanged.
                    int modulatedColor = (Math.round(((float) Color.alpha(color)) * alphaMod) << 24) | (0xffffff & color);

                    int newCount = count + 1;
                    // Growth yields 8 slots when count <= 4, otherwise twice count. With 20 initial
                    // slots, the first growth happens at count = 20 and goes to 40.
                    if (newCount > colors.length) {
                        int[] newColors = new int[(count <= 4 ? 8 : count * 2)];
                        System.arraycopy(colors, 0, newColors, 0, count);
                        colors = newColors;
                    }

                    colors[count] = modulatedColor;
                    if (newCount > stateSpecs.length) {
                        int[][] newStateSpecs = new int[((count <= 4 ? 8 : count * 2))][];
                        System.arraycopy(stateSpecs, 0, newStateSpecs, 0, count);
                        stateSpecs = newStateSpecs;
                    }

                    stateSpecs[count] = trimmedStateSpec;
                    count = newCount;
                }
            }
            // An empty selector gives zero-length arrays here; the copies drop the unused slots of
            // the growable arrays.
            colorList = new int[count];
            int[][] stateSpecList = new int[count][];
            System.arraycopy(colors, 0, colorList, 0, count);
            System.arraycopy(stateSpecs, 0, stateSpecList, 0, count);
            return new ColorStateList(stateSpecList,colorList);
        } else {
            // Any root tag other than selector is rejected, with the parser position in the
            // message.
            throw new XmlPullParserException(xmlPullParser.getPositionDescription() + ": invalid color state list tag " + name);
        }
    }

    public static ColorStateList createFromXml(Resources resources, XmlPullParser xmlPullParser, Resources.Theme theme) throws IOException, XmlPullParserException {
        AttributeSet asAttributeSet = Xml.asAttributeSet(xmlPullParser);
        int next;
        do {
            next = xmlPullParser.next();
            // Skips every event that is not a start tag until the first element is reached.
            if (next == XmlPullParser.START_TAG) {
                break;
            }
        } while (next != XmlPullParser.END_DOCUMENT);
        // Reached only at END_DOCUMENT, when the document held no element at all.
        if (next != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        return createFromXmlInner(resources, xmlPullParser, asAttributeSet, theme);
    }

}
