package com.aspose.email;

import com.aspose.email.system.collections.generic.SortedDictionary;
import com.aspose.email.system.io.MemoryStream;
import com.aspose.email.system.io.Stream;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A naive Bayesian spam filter (after P. Graham, "A Plan for Spam"): it counts the words of ham and
 * spam, gives each word the probability that a message holding it is spam, and rates a text by the
 * fifteen words whose probabilities are farthest from one half.
 */
class BayesianClassifier
{
	private static final int INTERESTING_WORDS = 15;
	private static final double UNKNOWN_WORD = 0.4;
	private static final String FORMAT_HEADER = "BAYES 1";

	private WordCounter hamTokens = new WordCounter();
	private WordCounter spamTokens = new WordCounter();
	private final Map<String, Double> probabilities = new HashMap<String, Double>();

	final WordCounter getHamTokens()
	{
		return hamTokens;
	}

	final WordCounter getSpamTokens()
	{
		return spamTokens;
	}

	/**
	 * Computes the spam probability of each word from the counts.
	 */
	final void recalculate()
	{
		probabilities.clear();
		SortedDictionary<String, Integer> ham = hamTokens.getWordCounts();
		SortedDictionary<String, Integer> spam = spamTokens.getWordCounts();
		double hamTotal = Math.max(1, total(ham));
		double spamTotal = Math.max(1, total(spam));
		List<String> words = new ArrayList<String>();
		for (String w : ham.getKeys())
		{
			words.add(w);
		}
		for (String w : spam.getKeys())
		{
			if (!ham.containsKey(w))
			{
				words.add(w);
			}
		}
		for (String word : words)
		{
			// ham counts twice, to keep false positives rare
			double g = 2.0 * (ham.containsKey(word) ? ham.get_Item(word) : 0);
			double b = spam.containsKey(word) ? spam.get_Item(word) : 0;
			if (g + b < 5)
			{
				continue;
			}
			double p = Math.min(1, b / spamTotal) / (Math.min(1, g / hamTotal) + Math.min(1, b / spamTotal));
			probabilities.put(word, Math.max(0.01, Math.min(0.99, p)));
		}
	}

	/**
	 * Rates a text: the probability that it is spam, from 0 to 1.
	 */
	final double classify(String text)
	{
		if (probabilities.isEmpty() && (total(hamTokens.getWordCounts()) > 0 || total(spamTokens.getWordCounts()) > 0))
		{
			recalculate();
		}
		WordCounter words = new WordCounter();
		words.addWords(text == null ? "" : text);
		List<Double> found = new ArrayList<Double>();
		for (String word : words.getWordCounts().getKeys())
		{
			Double p = probabilities.get(word);
			found.add(p != null ? p : UNKNOWN_WORD);
		}
		if (found.isEmpty())
		{
			return 0.5;
		}
		Collections.sort(found, (a, b) -> Double.compare(Math.abs(b - 0.5), Math.abs(a - 0.5)));
		double product = 1;
		double inverse = 1;
		for (int i = 0; i < Math.min(INTERESTING_WORDS, found.size()); i++)
		{
			product *= found.get(i);
			inverse *= 1 - found.get(i);
		}
		return product / (product + inverse);
	}

	/**
	 * Forgets all words.
	 */
	final void reset()
	{
		hamTokens = new WordCounter();
		spamTokens = new WordCounter();
		probabilities.clear();
	}

	/**
	 * Writes the word counts: a header line, then one line a word: H or S, a tab, the count, a tab, the word.
	 */
	final void save(Stream stream)
	{
		StringBuilder sb = new StringBuilder(FORMAT_HEADER).append('\n');
		append(sb, 'H', hamTokens.getWordCounts());
		append(sb, 'S', spamTokens.getWordCounts());
		byte[] bytes = sb.toString().getBytes(StandardCharsets.UTF_8);
		stream.write(bytes, 0, bytes.length);
		stream.flush();
	}

	/**
	 * Reads the word counts that {@link #save} wrote, in place of the present ones.
	 */
	final void load(Stream stream)
	{
		MemoryStream memory = new MemoryStream();
		stream.copyTo(memory);
		reset();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(new ByteArrayInputStream(memory.toArray()), StandardCharsets.UTF_8));
			String line = reader.readLine();
			if (line == null || !line.equals(FORMAT_HEADER))
			{
				throw new MailException("The spam database is not valid.");
			}
			while ((line = reader.readLine()) != null)
			{
				String[] parts = line.split("\t", 3);
				if (parts.length != 3 || (!parts[0].equals("H") && !parts[0].equals("S")))
				{
					throw new MailException("The spam database is not valid.");
				}
				SortedDictionary<String, Integer> counts = parts[0].equals("H") ? hamTokens.getWordCounts() : spamTokens.getWordCounts();
				counts.set_Item(parts[2], Integer.parseInt(parts[1]));
			}
		}
		catch (IOException | NumberFormatException e)
		{
			throw new MailException("The spam database is not valid.", e);
		}
		recalculate();
	}

	private static void append(StringBuilder sb, char kind, SortedDictionary<String, Integer> counts)
	{
		for (String word : counts.getKeys())
		{
			sb.append(kind).append('\t').append(counts.get_Item(word)).append('\t').append(word).append('\n');
		}
	}

	private static long total(SortedDictionary<String, Integer> counts)
	{
		long sum = 0;
		for (Integer count : counts.getValues())
		{
			sum += count;
		}
		return sum;
	}
}
