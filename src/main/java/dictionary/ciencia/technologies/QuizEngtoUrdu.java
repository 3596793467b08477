/*
 * A text-to-speech init listener whose callback ignores the status.
 */
package dictionary.ciencia.technologies;

import android.speech.tts.TextToSpeech;

public class QuizEngtoUrdu implements TextToSpeech.OnInitListener
{

	@Override
	public void onInit(int status)
	{
	}

}
