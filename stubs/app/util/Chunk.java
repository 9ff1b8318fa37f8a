package app.util;

/**
 * Stands in for profileinstaller's profile chunk.
 */
public class Chunk {
}
