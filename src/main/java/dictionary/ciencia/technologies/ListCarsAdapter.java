/*
 * An ArrayAdapter over the caller's list of Car rows. getView inflates car_row only when the list
 * offers no view to reuse, then fills the row's image and two texts from the Car at that position.
 */
package dictionary.ciencia.technologies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each Car as a row of car_row: its image, model and text.
 */
public class ListCarsAdapter extends ArrayAdapter<Car> {

	public ListCarsAdapter(Context context, ArrayList<Car> cars) {
		super(context, R.layout.car_row, cars);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is refilled rather than inflated again; every field is set each time, so
		// no value from its earlier Car remains.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.car_row, parent, false);
		}
		Car car = getItem(position);
		((ImageView) convertView.findViewById(R.id.image))
				.setImageResource(car.getImage());
		((TextView) convertView.findViewById(R.id.model)).setText(car.getModel());
		((TextView) convertView.findViewById(R.id.text)).setText(car.getText());
		return convertView;
	}
}
