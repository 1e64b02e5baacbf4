/*
 * Reads one shape object from a JSON token stream and turns it into ShapeData made of a start
 * point and a list of curves. Keys c, v, i and o supply the closed flag and three point lists,
 * which PointListReader reads at the given scale. Each curve's two control points come from
 * PointMath.add of a vertex with its out or in tangent, and its end point is the next vertex.
 */
package app.shape;

import android.graphics.PointF;

import app.content.ShapeData;
import app.geometry.PointMath;
import app.json.JsonTokenReader;
import app.model.CurveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
  public static final ShapeDataParser INSTANCE = new ShapeDataParser();

  /**
   * The case numbers in parse follow this order, so reordering these names changes which list each
   * key fills.
   */
  public static final androidx.recyclerview.widget.e_2 NAMES = androidx.recyclerview.widget.e_2.y("c", "v", "i", "o");

  @Override
  public final Object parse(JsonTokenReader reader, float scale) {
    boolean closed = false;
    List<PointF> pointsArray = null;
    List<PointF> inTangents = null;
    List<PointF> outTangents = null;

    // The shape object may be wrapped in an array (token 1 opens it, token 2 closes it).
    if (reader.peek() == 1) {
      reader.beginArray();
    }

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          closed = reader.nextBoolean();
          break;
        case 1:
          pointsArray = PointListReader.read(reader, scale);
          break;
        case 2:
          inTangents = PointListReader.read(reader, scale);
          break;
        case 3:
          outTangents = PointListReader.read(reader, scale);
          break;
        // Any other key is skipped together with its value, so unknown keys do not stop the parse.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();

    if (reader.peek() == 2) {
      reader.endArray();
    }

    // All three lists are required, even when empty; a missing one aborts the whole parse.
    if (pointsArray == null || inTangents == null || outTangents == null) {
      throw new IllegalArgumentException("Shape data was missing information.");
    }

    ShapeData shape;
    // An empty vertex list gives an open shape at the origin with no curves, whatever c said.
    if (pointsArray.isEmpty()) {
      shape = new ShapeData(new PointF(), false, Collections.<CurveData>emptyList());
    } else {
      // Open shapes get one curve per vertex after the first, and closed shapes one more curve
      // back to vertex 0; with three vertices that is curves 0-1 and 1-2, plus 2-0 when closed.
      // Both tangent lists must be at least as long as the vertex list, or get throws
      // IndexOutOfBoundsException.
      int length = pointsArray.size();
      PointF vertex = pointsArray.get(0);
      PointF initialPoint = vertex;
      List<CurveData> shapeCurveData = new ArrayList<>(length);
      for (int i = 1; i < length; i++) {
        vertex = pointsArray.get(i);
        PointF previousVertex = pointsArray.get(i - 1);

        PointF cp1 = outTangents.get(i - 1);
        PointF cp2 = inTangents.get(i);

        PointF shapePoint1 = PointMath.add(previousVertex, cp1);
        PointF shapePoint2 = PointMath.add(vertex, cp2);

        CurveData curve = new CurveData(shapePoint1, shapePoint2, vertex);
        shapeCurveData.add(curve);
      }

      if (closed) {
        vertex = pointsArray.get(0);
        PointF previousVertex = pointsArray.get(length - 1);

        PointF cp1 = outTangents.get(length - 1);
        PointF cp2 = inTangents.get(0);

        PointF shapePoint1 = PointMath.add(previousVertex, cp1);
        PointF shapePoint2 = PointMath.add(vertex, cp2);

        CurveData curve = new CurveData(shapePoint1, shapePoint2, vertex);
        shapeCurveData.add(curve);
      }
      shape = new ShapeData(initialPoint, closed, shapeCurveData);
    }

    return shape;
  }
}
