package plugin;

/**
 * Thrown when a CSV file lacks a column that the chosen matching key and file type need.
 */
public class InvalidFileTypeException extends Exception
{
  private static final long serialVersionUID = 1L;

  /**
   * The message names the missing column, as in "ID column is not included."
   */
  public InvalidFileTypeException(String message)
  {
    super(message);
  }
}
