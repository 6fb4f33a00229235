/*
 * Scores a module matrix for two mask penalty rules: runs of equal modules along rows and columns,
 * and 1:0:1:1:1:0:1 sequences that sit next to light space. Both rules read the raw byte array
 * from the matrix. Run counting is one helper called once per direction, while the pattern rule
 * checks rows and columns in a single pass using two clipped light-window helpers.
 */
package app.qrcode.mask;

final class MaskPenalty {

    // Penalty for runs of five or more equal modules, counted over rows and columns.
    static int computeRule1Penalty(ByteMatrix matrix) {
        return countRuns(matrix, true) + countRuns(matrix, false);
    }

    /**
     * Walks each row when horizontal and each column otherwise, swapping the index order when
     * reading bits so one loop serves both directions.
     */
    private static int countRuns(ByteMatrix matrix, boolean isHorizontal) {
        int majorSize = isHorizontal ? matrix.getHeight() : matrix.getWidth();
        int minorSize = isHorizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] bits = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < majorSize; i++) {
            // Starting at -1 makes the first 0 or 1 module open a fresh run of length 1.
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < minorSize; j++) {
                byte current = isHorizontal ? bits[i][j] : bits[j][i];
                if (current == previous) {
                    runLength++;
                } else {
                    // A run is scored when it ends, so a run of 7 adds 3 + 2 = 5.
                    if (runLength >= 5) {
                        penalty += 3 + (runLength - 5);
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // Scores a run that reaches the end of the line, which the change check above never
            // sees.
            if (runLength >= 5) {
                penalty += 3 + (runLength - 5);
            }
        }
        return penalty;
    }

    // Penalty for 1:0:1:1:1:0:1 patterns with four light modules on one side.
    static int computeRule3Penalty(ByteMatrix matrix) {
        byte[][] bits = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte[] row = bits[y];
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                        && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1) {
                    // Light windows are clipped to the row, so at x = 0 the left window is empty
                    // and counts as light.
                    if (isWhiteRange(row, x - 4, x) || isWhiteRange(row, x + 7, x + 11)) {
                        penalty++;
                    }
                }
                if (y + 6 < height && bits[y][x] == 1 && bits[y + 1][x] == 0 && bits[y + 2][x] == 1 && bits[y + 3][x] == 1
                        && bits[y + 4][x] == 1 && bits[y + 5][x] == 0 && bits[y + 6][x] == 1) {
                    if (isWhiteColumnRange(bits, x, y - 4, y) || isWhiteColumnRange(bits, x, y + 7, y + 11)) {
                        penalty++;
                    }
                }
            }
        }
        // Each match counts once whether horizontal or vertical, so two matches give 80.
        return penalty * 40;
    }

    private static boolean isWhiteRange(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);
        for (int i = from; i < to; i++) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isWhiteColumnRange(byte[][] bits, int column, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, bits.length);
        for (int i = from; i < to; i++) {
            if (bits[i][column] == 1) {
                return false;
            }
        }
        return true;
    }
}
