package plugin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.regex.Pattern;

import jp.sbi.celldesigner.plugin.PluginAntiSenseRNA;
import jp.sbi.celldesigner.plugin.PluginCompartment;
import jp.sbi.celldesigner.plugin.PluginGene;
import jp.sbi.celldesigner.plugin.PluginListOf;
import jp.sbi.celldesigner.plugin.PluginModel;
import jp.sbi.celldesigner.plugin.PluginProtein;
import jp.sbi.celldesigner.plugin.PluginRNA;
import jp.sbi.celldesigner.plugin.PluginReaction;
import jp.sbi.celldesigner.plugin.PluginSpecies;
import jp.sbi.celldesigner.plugin.PluginSpeciesAlias;

/**
 * Imports notes from a CSV file into the selected model's elements, matching each row by ID or by
 * name, and logs every element that changes.
 */
public class ReadAndImportNotes {

	/* A plugin core */
	private ImportNotesPlugin plugin;

	/* number of imported notes, which is reset every time a file is read */
	private int importCounter;

	private BufferedWriter bufferWriter;

	/**
	 * Constructor
	 * 
	 * @param _plugin
	 *            ImportNotesPlugin
	 */
	public ReadAndImportNotes(ImportNotesPlugin _plugin) {
		this.plugin = _plugin;
	}

	/**
	 * reads a csv file and imports notes from it.
	 * 
	 * @param selectedFile
	 *            The csv file containing Entries and notes
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param selectedType
	 *            Imported Notes is Species Notes or Protein Notes...
	 * @return Message to be displayed
	 * @throws Exception
	 */
	protected String readNotesFile(File selectedFile, String key,
			String selectedType) throws Exception {
		// The counter is reset here because the return message reports only the notes imported
		// from this file.
		importCounter = 0;

		BufferedReader br = null;

		try {
			// Creating reader and log writer
			br = new BufferedReader(new FileReader(selectedFile));
			// The log is written next to the input file with a fixed suffix and overwrites any
			// earlier log. The writer is held in a field because every set*Notes method appends to
			// it.
			FileWriter fileWriter = new FileWriter(new File(selectedFile
					.getPath() + ".ImportNotes.log"));
			bufferWriter = new BufferedWriter(fileWriter);

			int idCol = -1;
			int nameCol = -1;
			int notesCol = -1;
			int classCol = -1;
			int typeCol = -1;
			int counter = 0;

			// ready() reports only whether a read would not block, and a quoted field may consume
			// further lines inside the body, so the loop can end early or readLine may return
			// null. A null line makes the quote count below throw.
			while (br.ready()) {
				// Reading a line from the file
				String line = br.readLine();

				// Consumes further physical lines while the record holds an odd number of double
				// quotes, that is while a quoted field is still open. If the file ends first, the
				// accumulated text is used as it stands.
				String nextLine = line;
				int cnt = 0;
				while (true) {
					// Counts every double quote. An escaped pair adds two and leaves the parity
					// unchanged.
					int p = 0;
					while ((p = nextLine.indexOf('"', p)) != -1) {
						p++;
						cnt++;
					}
					if (cnt % 2 == 0 || (nextLine = br.readLine()) == null)
						break;
					// Append the continuation line
					line += "\n" + nextLine;
				}

				// Splits on the commas outside quotes, which are followed by an even number of
				// quotes, and keeps trailing empty fields.
				Pattern pattern = Pattern.compile(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
				String[] data = pattern.split(line, -1);

				// The first line is always taken as the header; column positions come from exact,
				// case-sensitive matches on its fields. If a name appears twice, the last
				// occurrence wins.
				if (counter == 0) {
					for (int i = 0; i < data.length; i++) {
						String element = data[i];
						if (element.equals("id")) {
							idCol = i;
						}
						if (element.equals("name")) {
							nameCol = i;
						}
						if (element.equals("notes")) {
							notesCol = i;
						}
						if (element.equals("class")) {
							classCol = i;
						}
						if (element.equals("type")) {
							typeCol = i;
						}
					}

					// Throwing InvalidFileTypeExceptions for missing columns
					if ((key.equals("ID")) && (idCol == -1 || idCol == data.length )) {
						throw new InvalidFileTypeException(
								"ID column is not included.");
					} else if ((key.equals("Name"))
							&& (nameCol == -1 || nameCol == data.length )) {
						throw new InvalidFileTypeException(
								"Name column is not included.");
					} else if (notesCol == -1) {
						throw new InvalidFileTypeException(
								"Notes column is not included.");
					} else if ((key.equals("Name"))
							&& (selectedType.equals(ImportNotesDialog.fileType[0]))
							&& (classCol == -1 || classCol == data.length )) {
						throw new InvalidFileTypeException(
								"Class column is not included.");
					} else if ((key.equals("Name"))
							&& (selectedType.equals(ImportNotesDialog.fileType[1]))
							&& (typeCol == -1 || typeCol == data.length )) {
						throw new InvalidFileTypeException(
								"Type column is not included.");
					} else if ((key.equals("Name"))
							&& (selectedType.equals(ImportNotesDialog.fileType[5]))
							&& (typeCol == -1 || typeCol == data.length )) {
						throw new InvalidFileTypeException(
								"Type column is not included.");
					}
					// Reads data rows and sets notes on the model elements
				} else {
					// Rows that are too short to reach the notes column are skipped silently. The
					// id, name, class and type columns are indexed without this check, so a short
					// row can still raise ArrayIndexOutOfBoundsException there.
					if (notesCol < data.length) {
						String notes = data[notesCol];
						// Reads notes, which include comma
						if (notes.length() > 0 && notes.charAt(0) == '"') {
							// For CSV Format.
							// <"A,B""C"> is translated as <A,B""C>
							notes = notes.substring(1, notes.length() - 1);
							// <A,B""C> is translated as <A,B"C>
							notes = notes.replace("\"\"", "\"");
						}
						if (notes != null && notes.length() != 0) {
							String keyString = "";
							String subkeyString = "";
							if (key.equals("ID")) {
								keyString = data[idCol];
							} else {
								keyString = data[nameCol];
							}
							if (selectedType.equals(ImportNotesDialog.fileType[0])) {
								if (classCol != -1) {
									subkeyString = data[classCol];
								}
								setSpeciesNotes(key, keyString, subkeyString,
										notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[1])) {
								if (typeCol != -1) {
									subkeyString = data[typeCol];
								}
								setProteinNotes(key, keyString, subkeyString,
										notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[2])) {
								setGeneNotes(key, keyString, notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[3])) {
								setRNANotes(key, keyString, notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[4])) {
								setAsRNANotes(key, keyString, notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[5])) {
								if (typeCol != -1) {
									subkeyString = data[typeCol];
								}
								setReactionNotes(key, keyString, subkeyString,
										notes);
							} else if (selectedType
									.equals(ImportNotesDialog.fileType[6])) {
								setCompartmentNotes(key, keyString, notes);
							}
						}
					}
				}
				counter++;
			}
			// The writers are closed here on normal completion, and in the finally block below if
			// an exception propagates.
			bufferWriter.flush();
			fileWriter.close();
			bufferWriter.close();
			fileWriter = null;
			bufferWriter = null;

		} catch (InvalidFileTypeException ife) {
			throw ife;
		} catch (IOException ie) {
			ie.printStackTrace();
			throw ie;
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		} finally {
			// Closing open buffered reader.
			if (br != null) {
				// An exception thrown while closing the reader replaces any exception already
				// propagating from the try block.
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
					throw e;
				}
			}
			// Closing the log writer left open by an exception, which flushes the lines logged so far.
			if (bufferWriter != null) {
				bufferWriter.close();
				bufferWriter = null;
			}
		}

		// Returns a string that contains importCounter and reference to the
		// species type.
		return importCounter <= 1 ? importCounter + "  " + selectedType
				+ " Notes was imported." : importCounter + "  " + selectedType
				+ " Notes were imported.";
	}

	/**
	 * Sets Species Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param subkeyString
	 *            The class which has to match
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setSpeciesNotes(String key, String keyString,
			String subkeyString, String notes) throws IOException {

		// Getting model
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get ListOfAllSpeciesAlias from
				// the Model
				PluginListOf list = model.getListOfAllSpeciesAlias();

				// Checks every element in the list, find the element which has
				// the same
				// name and the same class and set Notes, and register changed
				// element.
				for (int i = 0; i < list.size(); i++) {
					PluginSpeciesAlias alias = (PluginSpeciesAlias) list
							.get(i);
					// Unnamed aliases are skipped, so an empty key never matches them. Every alias
					// with a matching name and class is updated, so several aliases of one species
					// can update it more than once and each is counted.
					if (!alias.getName().equals("")) {
						if (alias.getName().equals(keyString)) {
							// For species, getType is compared against the class column value.
							if (alias.getType().equals(subkeyString)) {
								alias.getSpecies().setNotes(notes);
								plugin.notifySBaseChanged(alias.getSpecies());
								bufferWriter.write("Name=" + keyString + ", ID="
										+ alias.getSpecies().getId()+ ", Class=" + alias.getType() + ", Notes="
										+ notes);
								bufferWriter.newLine();
								importCounter++;
							}
						}
					}
				}
			} else {
				// If key is specified as ID, get Species from the Model
				PluginSpecies species = model.getSpecies(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (species != null) {
					species.setNotes(notes);
					plugin.notifySBaseChanged(species);
					// In ID mode, only the key and notes are logged, because no name or class is
					// checked.
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets Protein Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param subkeyString
	 *            The type which has to match
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setProteinNotes(String key, String keyString,
			String subkeyString, String notes) throws IOException {
		// Getting model
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get Protein list from the Model
				PluginListOf list = model.getListOfProteins();

				// Checks every element in the list, find the element which has
				// the same
				// name and the same type and set Notes, and register changed
				// element.
				for (int i = 0; i < list.size(); i++) {
					PluginProtein protein = (PluginProtein) list.get(i);
					if (!protein.getName().equals("")) {
						if (protein.getName().equals(keyString)) {
							if (protein.getType().equals(subkeyString)) {
								protein.setNotes(notes);
								plugin.notifySBaseChanged(protein);
								bufferWriter.write("Name=" + keyString + ", ID="
										+ protein.getExtensionId()
										+ ", Type=" + protein.getType() + ", Notes="
										+ notes);
								bufferWriter.newLine();
								importCounter++;
							}
						}
					}
				}
			} else {
				// If key is specified as ID, get Protein from the Model
				PluginProtein protein = model.getProtein(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (protein != null) {
					protein.setNotes(notes);
					plugin.notifySBaseChanged(protein);

					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets Gene Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setGeneNotes(String key, String keyString, String notes)
			throws IOException {
		// Getting model.
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get Gene list from the Model
				PluginListOf list = model.getListOfGenes();

				// Checks every element in the list, find the element which has
				// the same
				// name and set Notes, and register changed element.
				for (int i = 0; i < list.size(); i++) {
					PluginGene gene = (PluginGene) list.get(i);
					if (!gene.getName().equals("")) {
						if (gene.getName().equals(keyString)) {
							gene.setNotes(notes);
							plugin.notifySBaseChanged(gene);
							bufferWriter.write("Name=" + keyString + ", ID="
									+ gene.getExtensionId() + ", Notes=" + notes);
							bufferWriter.newLine();
							importCounter++;
						}
					}
				}
			} else {
				// If key is specified as ID, get Gene from the Model
				PluginGene gene = model.getGene(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (gene != null) {
					gene.setNotes(notes);
					plugin.notifySBaseChanged(gene);
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets RNA Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setRNANotes(String key, String keyString, String notes)
			throws IOException {
		// Getting model.
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get RNA list from the Model
				PluginListOf list = model.getListOfRNAs();

				// Checks every element in the list, find the element which has
				// the same
				// name and set Notes, and register changed element.
				for (int i = 0; i < list.size(); i++) {
					PluginRNA rna = (PluginRNA) list.get(i);
					if (!rna.getName().equals("")) {
						if (rna.getName().equals(keyString)) {
							rna.setNotes(notes);
							plugin.notifySBaseChanged(rna);
							bufferWriter.write("Name=" + keyString + ", ID="
									+ rna.getExtensionId() + ", Notes=" + notes);
							bufferWriter.newLine();
							importCounter++;
						}
					}
				}
			} else {
				// If key is specified as ID, get RNA from the Model
				PluginRNA rna = model.getRNA(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (rna != null) {
					rna.setNotes(notes);
					plugin.notifySBaseChanged(rna);
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets AsRNA Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setAsRNANotes(String key, String keyString, String notes)
			throws IOException {
		// Getting model.
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get AsRNA list from the Model
				PluginListOf list = model.getListOfAntiSenseRNAs();

				// Checks every element in the list, find the element which has
				// the same
				// name and set Notes, and register changed element.
				for (int i = 0; i < list.size(); i++) {
					PluginAntiSenseRNA asrna = (PluginAntiSenseRNA) list.get(i);
					if (!asrna.getName().equals("")) {
						if (asrna.getName().equals(keyString)) {
							asrna.setNotes(notes);
							plugin.notifySBaseChanged(asrna);
							bufferWriter.write("Name=" + keyString + ", ID="
									+ asrna.getExtensionId() + ", Notes="
									+ notes);
							bufferWriter.newLine();
							importCounter++;
						}
					}
				}
			} else {
				// If key is specified as ID, get AsRNA from the Model
				PluginAntiSenseRNA asrna = model.getAntiSenseRNA(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (asrna != null) {
					asrna.setNotes(notes);
					plugin.notifySBaseChanged(asrna);
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets Reaction Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param subkeyString
	 *            The type which has to match
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setReactionNotes(String key, String keyString,
			String subkeyString, String notes) throws IOException {
		// Getting model.
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get Reaction list from the Model
				PluginListOf list = model.getListOfReactions();

				// Checks every element in the list, find the element which has
				// the same
				// name and the same type and set Notes, and register changed
				// element.
				for (int i = 0; i < list.size(); i++) {
					PluginReaction reaction = (PluginReaction) list.get(i);
					if (!reaction.getName().equals("")) {
						if (reaction.getName().equals(keyString)) {
							// Reactions match on getReactionType rather than getType, and the log
							// records getId instead of an extension ID.
							if (reaction.getReactionType().equals(subkeyString)) {
								reaction.setNotes(notes);
								plugin.notifySBaseChanged(reaction);
								bufferWriter.write("Name=" + keyString + ", ID="
										+ reaction.getId() + ", Type="
										+ reaction.getReactionType() + ", Notes="
										+ notes);
								bufferWriter.newLine();
								importCounter++;
							}
						}
					}
				}
			} else {
				// If key is specified as ID, get Reaction from the Model
				PluginReaction reaction = model.getReaction(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (reaction != null) {
					reaction.setNotes(notes);
					plugin.notifySBaseChanged(reaction);
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}

	/**
	 * Sets Compartment Notes.
	 * 
	 * @param key
	 *            The key which has to be specified as name or ID
	 * @param keyString
	 *            The id or the name of an entry in the model
	 * @param notes
	 *            The notes which have to be set
	 * @throws IOException
	 */
	private void setCompartmentNotes(String key, String keyString,
			String notes) throws IOException {
		// Getting model.
		PluginModel model = plugin.getSelectedModel();

		if (model != null) {
			if (!key.equals("ID")) {
				// If key is specified as name, get Compartment list from the
				// Model
				PluginListOf list = model.getListOfCompartments();

				// Checks every element in the list, find the element which has
				// the same
				// name and set Notes, and register changed element.
				for (int i = 0; i < list.size(); i++) {
					PluginCompartment compartment = (PluginCompartment) list
							.get(i);
					// Unlike the other element kinds, compartments with an empty name are not
					// skipped, so a row with an empty key can match every unnamed compartment.
					if (compartment.getName().equals(keyString)) {
						compartment.setNotes(notes);
						plugin.notifySBaseChanged(compartment);
						bufferWriter.write("Name=" + keyString + ", ID="
								+ compartment.getId() + ", Notes=" + notes);
						bufferWriter.newLine();
						importCounter++;
					}
				}
			} else {
				// If key is specified as ID, get Compartment from the Model
				PluginCompartment compartment = model.getCompartment(keyString);

				// Checks the element which has the same ID in the list, set
				// Notes, and register changed element.
				if (compartment != null) {
					compartment.setNotes(notes);
					plugin.notifySBaseChanged(compartment);
					bufferWriter.write("ID=" + keyString + ", Notes=" + notes);
					bufferWriter.newLine();
					importCounter++;
				}
			}
		}
	}
}
